package fluximpl;

import flux.Action;
import flux.EngineException;
import flux.FlowContext;

/**
 * Stand-in for the engine that loads the plug-in: the base of an action, with its name and its
 * own variable manager.
 */
public abstract class ActionImpl implements Action {

    private final VariableManagerImpl variableManager = new VariableManagerImpl();

    private String name;

    public ActionImpl() {
    }

    /**
     * Creates an action, adds it to the flowChart and sets its name.
     */
    public ActionImpl(FlowChartImpl flowChart, String name) {
        this.name = name;
        flowChart.addAction(this);
    }

    public String getName() {
        return name;
    }

    public VariableManagerImpl getVariableManager() {
        return variableManager;
    }

    public abstract Object execute(FlowContext flowContext) throws Exception;

    public abstract void verify() throws EngineException;
}

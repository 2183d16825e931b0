package fluximpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine that loads the plug-in: a flow chart that holds its actions in the
 * order they were added.
 */
public class FlowChartImpl {

    private final List<ActionImpl> actions = new ArrayList<ActionImpl>();

    void addAction(ActionImpl action) {
        actions.add(action);
    }

    public List<ActionImpl> getActions() {
        return actions;
    }
}

package flux.dev;

import fluximpl.FlowChartImpl;

/**
 * Stand-in for the engine that loads the plug-in: a factory that makes a plug-in's actions in a
 * flow chart.
 */
public interface AdapterFactory {

    /**
     * Initializes this factory with the flow chart its actions join.
     */
    void init(FlowChartImpl flowChart);
}

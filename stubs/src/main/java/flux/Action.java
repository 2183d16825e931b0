package flux;

/**
 * Stand-in for the engine that loads the plug-in: the interface of an action in a flow chart.
 */
public interface Action {
}

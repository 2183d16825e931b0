package flux;

/**
 * Stand-in for the engine that loads the plug-in: the context an action runs in.
 */
public class FlowContext {
}

package flux;

/**
 * Stand-in for the engine that loads the plug-in: thrown when an action's settings are wrong.
 */
public class EngineException extends Exception {

    public EngineException(String message) {
        super(message);
    }
}

package fluximpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the engine that loads the plug-in: an action's variables, keyed by name.
 */
public class VariableManagerImpl {

    private final Map<String, Object> variables = new HashMap<String, Object>();

    public boolean contains(String name) {
        return variables.containsKey(name);
    }

    public Object get(String name) {
        return variables.get(name);
    }

    public void put(String name, Object value) {
        variables.put(name, value);
    }
}

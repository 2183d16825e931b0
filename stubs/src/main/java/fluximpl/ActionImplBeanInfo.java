package fluximpl;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Stand-in for the engine that loads the plug-in: describes ActionImpl's own properties to the
 * designer.
 */
public class ActionImplBeanInfo extends SimpleBeanInfo {

    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // BeanInfo classes are ignored here, or the Introspector would come back to this one.
            return Introspector.getBeanInfo(ActionImpl.class, Object.class, Introspector.IGNORE_ALL_BEANINFO)
                    .getPropertyDescriptors();
        } catch (IntrospectionException e) {
            throw new IllegalStateException("could not describe ActionImpl", e);
        }
    }
}

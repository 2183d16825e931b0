/*
 * Checks how the unzip action appears to a flow-chart designer. It asks the standard JavaBeans
 * Introspector for the class's BeanInfo, the way the engine finds it. It then asserts the bean's
 * display name, the display names of its two properties, and which icon kinds are present.
 */
package unzip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Describes the action to the designer as the engine finds it, through the Introspector.
 */
public class UnzipFileActionImplBeanInfoTest {

    @Test
    public void designerSeesNamesPropertiesAndIcons() throws Exception {
        BeanInfo info = Introspector.getBeanInfo(UnzipFileActionImpl.class);
        assertEquals("Unzip File Action", info.getBeanDescriptor().getDisplayName());

        // This map keys each property's display name by its programmatic name, so lookups don't
        // depend on descriptor order. Without a BeanInfo, the display name would just be the name,
        // such as "zipFile".
        Map<String, String> displayNames = new HashMap<String, String>();
        for (PropertyDescriptor pd : info.getPropertyDescriptors()) {
            displayNames.put(pd.getName(), pd.getDisplayName());
        }
        assertEquals("Zip File", displayNames.get("zipFile"));
        assertEquals("Destination", displayNames.get("destination"));

        assertNotNull(info.getIcon(BeanInfo.ICON_COLOR_16x16));
        assertNotNull(info.getIcon(BeanInfo.ICON_COLOR_32x32));
        assertNull(info.getIcon(BeanInfo.ICON_MONO_16x16));
    }
}

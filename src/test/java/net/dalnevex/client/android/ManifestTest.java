/*
 * Parses the app's manifest from the source tree and checks that every component class name it
 * lists can be found by the test class loader. Missing names are collected and reported together
 * rather than stopping at the first.
 */
package net.dalnevex.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

public class ManifestTest {

    /** Every class that the manifest names (application, activities, services, receivers, providers) loads. */
    @Test
    public void manifestComponentsLoadAsClasses() throws Exception {
        // The default DocumentBuilderFactory is not namespace-aware, so
        // getAttribute("android:name") below matches the prefixed attribute name literally.
        Element application = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml")).getElementsByTagName("application").item(0);
        List<String> missing = new ArrayList<>();
        int named = 0;
        for (String tag : new String[] {"application", "activity", "service", "receiver", "provider"}) {
            // An element's getElementsByTagName returns only descendants, so the application tag
            // itself is looked up from the whole document.
            NodeList nodes = tag.equals("application") ? application.getOwnerDocument().getElementsByTagName(tag)
                    : application.getElementsByTagName(tag);
            for (int i = 0; i < nodes.getLength(); i++) {
                String name = ((Element) nodes.item(i)).getAttribute("android:name");
                // A leading dot is relative to the app package: ".activities.X" becomes
                // net.dalnevex.client.android.activities.X.
                if (name.startsWith(".")) {
                    name = "net.dalnevex.client.android" + name;
                }
                named++;
                try {
                    // initialize false loads the class without running its static initializers, so
                    // only existence is checked.
                    Class.forName(name, false, getClass().getClassLoader());
                } catch (ClassNotFoundException e) {
                    missing.add(name);
                }
            }
        }
        // Guards against a parse that found nothing: with zero or one names the empty missing list
        // would prove little.
        assertTrue(named > 1);
        // Comparing with an empty list prints every missing name in the failure message.
        assertEquals(new ArrayList<String>(), missing);
    }
}

// Stand-in for the app engine's app info: the feature params of the app's config.xml,
// <feature name="…"><param name="…" value="…"/></feature>.
package com.uzmap.pkg.uzcore.uzmodule;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class AppInfo {

    private final Map<String, String> features = new HashMap<>();

    // config: the app's config.xml, or null for an app with no features.
    public AppInfo(File config) throws Exception {
        if (config == null) {
            return;
        }
        NodeList featureList = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(config).getElementsByTagName("feature");
        for (int i = 0; i < featureList.getLength(); i++) {
            Element feature = (Element) featureList.item(i);
            NodeList params = feature.getElementsByTagName("param");
            for (int j = 0; j < params.getLength(); j++) {
                Element param = (Element) params.item(j);
                features.put(feature.getAttribute("name") + "/" + param.getAttribute("name"),
                        param.getAttribute("value"));
            }
        }
    }

    public String getFeatureValue(String feature, String param) {
        return features.get(feature + "/" + param);
    }
}

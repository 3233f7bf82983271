/*
 * Maps plugin type numbers to class names and creates plugin instances on demand. init reads the
 * mapping from an XML asset whose plugin elements carry type and name attributes. If reading or
 * parsing fails at any point, the two built-in entries for types 1 and 2 are added instead.
 * createPlugin looks up the class for a type, calls its Activity constructor with the SDK context
 * and returns the result as an IBaseModel, or null on any failure.
 */
package com.galvafen.sdk.component;

import android.app.Activity;
import android.content.Context;

import com.galvafen.sdk.CoreInnerSDK;
import com.galvafen.sdk.common.utils.LogUtils;
import com.galvafen.sdk.model.IBaseModel;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PluginLoader {

    /**
     * Filled only through init; a type that is not present here cannot be created.
     */
    private Map<Integer, String> pluginClassNames = new HashMap<>();

    private static PluginLoader instance;

    private static final String configFileName = "xy_plugin_config.xml";

    private PluginLoader() {
    }

    public static PluginLoader getInstance() {
        if (instance == null) {
            instance = new PluginLoader();
        }
        return instance;
    }

    private void loadDefaultPlugins() {
        pluginClassNames.put(1, "com.galvafen.sdk.internal.DefaultUserModel");
        pluginClassNames.put(2, "com.galvafen.sdk.p.DefaultPayModel");
    }

    private void loadConfigFile(Context context) {
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

            dbf.setValidating(false);
            dbf.setNamespaceAware(true);

            DocumentBuilder db = dbf.newDocumentBuilder();

            // The stream is closed in finally, so it is released even when parsing throws.
            InputStream in = context.getAssets().open(configFileName);
            Document doc;
            try {
                doc = db.parse(in);
            } finally {
                in.close();
            }

            Element rootElement = doc.getDocumentElement();
            NodeList nodes;
            nodes = rootElement.getElementsByTagName("plugin");
            for (int i = 0; i < nodes.getLength(); i++) {
                Node child = nodes.item(i);
                if (child != null && child.getNodeType() == Node.ELEMENT_NODE) {
                    Element pluginElement = (Element) child;
                    String type = pluginElement.getAttribute("type");
                    String name = pluginElement.getAttribute("name");
                    // A non-numeric type throws and jumps to the fallback; entries already added
                    // stay, and the defaults then overwrite keys 1 and 2.
                    pluginClassNames.put(Integer.parseInt(type), name);
                }
            }
        } catch (Exception e) {
            loadDefaultPlugins();
        }
    }

    private boolean hasPlugin(int type) {
        return pluginClassNames.containsKey(type);
    }

    private String getPluginClassName(int type) {
        if (pluginClassNames.containsKey(type)) {
            return pluginClassNames.get(type);
        }
        return null;
    }

    public IBaseModel createPlugin(int type) {
        try {
            // An unknown type is only logged here; the lookup below then yields null,
            // Class.forName throws on it, and the catch returns null.
            if (!hasPlugin(type)) {
                LogUtils.i("The config of the GalvaFenSDK is not support plugin type:" + type);
            }
            @SuppressWarnings("unchecked") Constructor ctor =
                    Class.forName(getPluginClassName(type)).getDeclaredConstructor(Activity.class);
            return (IBaseModel) ctor.newInstance(CoreInnerSDK.getInstance().getContext());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i("", e);
            return null;
        }
    }

    public void init(Context context) {
        loadConfigFile(context);
    }
}

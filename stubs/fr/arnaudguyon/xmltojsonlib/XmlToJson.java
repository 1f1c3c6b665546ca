// Stand-in for fr.arnaudguyon.xmltojsonlib.XmlToJson (not served in a usable build): converts XML
// to a JSONObject the way the receipt printers expect (all values are Strings, repeated siblings
// become arrays, text of elements with attributes or children goes under "content").
package fr.arnaudguyon.xmltojsonlib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class XmlToJson {

    private final JSONObject json;

    private XmlToJson(JSONObject json) {
        this.json = json;
    }

    /** The converted document, or null when the XML could not be parsed. */
    public JSONObject toJson() {
        return json;
    }

    /**
     * Takes only the XML string. The library's Builder also has options such as forceList and
     * renaming of attributes or content, so conversion here always follows the fixed rules below.
     */
    public static class Builder {
        private final String xml;

        public Builder(String xml) {
            this.xml = xml;
        }

        public XmlToJson build() {
            try {
                return new XmlToJson(convert(xml));
            } catch (XmlPullParserException | IOException | JSONException e) {
                return new XmlToJson(null);
            }
        }
    }

    private static final class Node {
        final Map<String, String> attributes = new LinkedHashMap<>();
        final Map<String, List<Node>> children = new LinkedHashMap<>();
        String text;
    }

    private static JSONObject convert(String xml) throws XmlPullParserException, IOException, JSONException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(false);
        XmlPullParser parser = factory.newPullParser();
        parser.setInput(new StringReader(xml));
        Deque<Node> open = new ArrayDeque<>();
        Node root = null;
        String rootName = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                Node node = new Node();
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    node.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
                if (open.isEmpty()) {
                    root = node;
                    rootName = parser.getName();
                } else {
                    List<Node> siblings = open.peek().children.get(parser.getName());
                    if (siblings == null) {
                        siblings = new ArrayList<>();
                        open.peek().children.put(parser.getName(), siblings);
                    }
                    siblings.add(node);
                }
                open.push(node);
            } else if (event == XmlPullParser.END_TAG) {
                open.pop();
            } else if (event == XmlPullParser.TEXT && !open.isEmpty() && !parser.getText().trim().isEmpty()) {
                open.peek().text = parser.getText();
            }
        }
        if (root == null) throw new XmlPullParserException("No root element");
        return new JSONObject().put(rootName, toValue(root, false));
    }

    // A lone leaf without attributes is its text ("" when empty); anything else, or any item of
    // a repeated tag, is an object of attributes, children and "content".
    private static Object toValue(Node node, boolean inArray) throws JSONException {
        if (!inArray && node.attributes.isEmpty() && node.children.isEmpty()) {
            return node.text == null ? "" : node.text;
        }
        JSONObject object = new JSONObject();
        for (Map.Entry<String, String> attribute : node.attributes.entrySet()) {
            object.put(attribute.getKey(), attribute.getValue());
        }
        for (Map.Entry<String, List<Node>> group : node.children.entrySet()) {
            List<Node> nodes = group.getValue();
            if (nodes.size() == 1) {
                object.put(group.getKey(), toValue(nodes.get(0), false));
            } else {
                JSONArray array = new JSONArray();
                for (Node child : nodes) array.put(toValue(child, true));
                object.put(group.getKey(), array);
            }
        }
        if (node.text != null) object.put("content", node.text);
        return object;
    }
}

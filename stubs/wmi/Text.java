// Part of the stand-in for the Windows WMI service: objects as MOF text and as CIM-XML (DTD 2.0).
package wmi;

import com.compose.oleja.COMException;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

final class Text {
    /**
     * Takes no flags, so the wbemFlagNoFlavors choice of GetObjectText_ has no effect here, and
     * qualifiers are written with no flavors at all, while WMI writes flavors such as ToSubclass
     * unless that flag is given.
     */
    static String mof(WObject o) {
        StringBuilder b = new StringBuilder();
        if (o.isClass) {
            b.append(qualifiers(o.quals, "\n")).append("class ").append(o.className);
            b.append(o.derivation.isEmpty() ? "" : " : " + o.derivation.get(0)).append("\n{\n");
            for (Prop p : o.props) {
                if (p.getIsLocal()) {
                    String type = p.type == Cim.wbemCimtypeReference ? "object ref" : Cim.typeName(p.type);
                    b.append('\t').append(qualifiers(p.quals, " ")).append(type).append(' ').append(p.name)
                            .append(p.isArray ? "[]" : "").append(p.value == null ? "" : " = " + mofValue(p.value)).append(";\n");
                }
            }
        } else {
            b.append("instance of ").append(o.className).append("\n{\n");
            for (Prop p : o.props) {
                if (p.value != null) {
                    b.append('\t').append(p.name).append(" = ").append(mofValue(p.value)).append(";\n");
                }
            }
        }
        return b.append("};\n").toString();
    }

    private static String qualifiers(List<Qual> quals, String end) {
        List<String> texts = new ArrayList<String>();
        for (Qual q : quals) {
            texts.add(q.name + (Boolean.TRUE.equals(q.value) ? "" : "(" + mofValue(q.value) + ")"));
        }
        return texts.isEmpty() ? "" : texts.toString() + end;
    }

    private static String mofValue(Object v) {
        if (v instanceof Object[]) {
            StringBuilder b = new StringBuilder();
            for (Object item : (Object[]) v) {
                b.append(b.length() == 0 ? "{" : ", ").append(mofValue(item));
            }
            return b.length() == 0 ? "{}" : b + "}";
        }
        if (v instanceof WObject) {
            return mof((WObject) v).trim().replaceAll(";$", "");
        }
        return v instanceof String ? Path.literal(v) : v instanceof Boolean ? v.toString().toUpperCase() : String.valueOf(v);
    }

    static void checkFormat(int format, String operation) throws COMException {
        if (format != 1 && format != 2) {
            throw Cim.fail(Cim.wbemErrInvalidParameter, operation, format);
        }
    }

    /**
     * Takes no format, so GetText_ gives the same CIM-XML for format 1 (CIM DTD 2.0) and format 2
     * (WMI DTD 2.0), while WMI adds its own extensions to the second.
     */
    static String xml(WObject o) {
        StringBuilder b = new StringBuilder();
        if (o.isClass) {
            b.append("<CLASS NAME=\"").append(escape(o.className)).append('"');
            b.append(o.derivation.isEmpty() ? "" : " SUPERCLASS=\"" + escape(o.derivation.get(0)) + "\"").append('>');
            for (Qual q : o.quals) {
                b.append("<QUALIFIER NAME=\"").append(escape(q.name)).append("\">").append(values(q.value)).append("</QUALIFIER>");
            }
        } else {
            b.append("<INSTANCE CLASSNAME=\"").append(escape(o.className)).append("\">");
        }
        for (Prop p : o.props) {
            String element = p.isArray ? "PROPERTY.ARRAY" : "PROPERTY";
            b.append('<').append(element).append(" NAME=\"").append(escape(p.name)).append("\" TYPE=\"")
                    .append(Cim.typeName(p.type)).append("\">").append(values(p.value)).append("</").append(element).append('>');
        }
        return b.append(o.isClass ? "</CLASS>" : "</INSTANCE>").toString();
    }

    private static String values(Object v) {
        if (v instanceof Object[]) {
            StringBuilder b = new StringBuilder("<VALUE.ARRAY>");
            for (Object item : (Object[]) v) {
                b.append(values(item));
            }
            return b.append("</VALUE.ARRAY>").toString();
        }
        return v == null ? "" : "<VALUE>" + escape(v instanceof WObject ? xml((WObject) v)
                : v instanceof Boolean ? v.toString().toUpperCase() : v.toString()) + "</VALUE>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // Makes the object an instance of the class that the INSTANCE form names, with each property's value from the text.
    static void read(WObject o, String text) throws COMException {
        Element root;
        try {
            DocumentBuilder parser = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            parser.setErrorHandler(new DefaultHandler());
            root = parser.parse(new InputSource(new StringReader(text))).getDocumentElement();
        } catch (Exception e) {
            throw Cim.fail(Cim.wbemErrInvalidSyntax, "SetFromText_", e.getMessage());
        }
        if (!root.getTagName().equals("INSTANCE")) {
            throw Cim.fail(Cim.wbemErrInvalidSyntax, "SetFromText_", root.getTagName());
        }
        WObject cls = o.ns.classDef(root.getAttribute("CLASSNAME"));
        o.become(cls == null ? new WObject(o.ns, false, root.getAttribute("CLASSNAME")) : cls.SpawnInstance_(0));
        NodeList props = root.getChildNodes();
        for (int i = 0; i < props.getLength(); i++) {
            if (!(props.item(i) instanceof Element)) {
                continue;
            }
            Element e = (Element) props.item(i);
            boolean isArray = e.getTagName().equals("PROPERTY.ARRAY");
            NodeList valueNodes = e.getElementsByTagName("VALUE");
            Object[] values = new Object[valueNodes.getLength()];
            for (int j = 0; j < values.length; j++) {
                values[j] = valueNodes.item(j).getTextContent();
            }
            Prop p = o.prop(e.getAttribute("NAME"));
            if (p == null) {
                p = o.getProperties_().Add(e.getAttribute("NAME"), Cim.typeCode(e.getAttribute("TYPE")), isArray, 0);
            }
            p.setValue(isArray ? (e.getElementsByTagName("VALUE.ARRAY").getLength() == 0 ? null : values)
                    : values.length == 0 ? null : values[0]);
        }
    }
}

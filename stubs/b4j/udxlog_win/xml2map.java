// Stand-in for the Xml2Map class (XML to nested Maps: attributes under "Attributes", text-only elements as String, repeated elements as List).
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.FxBA;
import java.util.ArrayList;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class xml2map extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.xml2map", this);
			ba.loadHtSubs(this.getClass());
		}
	}
	public Object _initialize(BA _ba) throws Exception {
		innerInitialize(_ba);
		return this;
	}
	public Map _parse2(File.InputStreamWrapper _input) throws Exception {
		Element _root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(_input.getObject()).getDocumentElement();
		_input.Close();
		Map.MyMap _m = new Map.MyMap();
		_m.put(_root.getNodeName(), _element(_root));
		return AbsObjectWrapper.ConvertToWrapper(new Map(), _m);
	}
	@SuppressWarnings("unchecked")
	public Object _element(Element _e) throws Exception {
		Map.MyMap _m = new Map.MyMap();
		NamedNodeMap _attr = _e.getAttributes();
		if (_attr.getLength() > 0) {
			Map.MyMap _a = new Map.MyMap();
			for (int _i = 0; _i < _attr.getLength(); _i++) {
				_a.put(_attr.item(_i).getNodeName(), _attr.item(_i).getNodeValue());
			}
			_m.put("Attributes", _a);
		}
		StringBuilder _text = new StringBuilder();
		NodeList _children = _e.getChildNodes();
		for (int _i = 0; _i < _children.getLength(); _i++) {
			Node _n = _children.item(_i);
			if (_n.getNodeType() == Node.ELEMENT_NODE) {
				Object _v = _element((Element) _n);
				Object _old = _m.get(_n.getNodeName());
				if (_old == null) {
					_m.put(_n.getNodeName(), _v);
				} else if (_old instanceof ArrayList) {
					((ArrayList<Object>) _old).add(_v);
				} else {
					ArrayList<Object> _l = new ArrayList<Object>();
					_l.add(_old);
					_l.add(_v);
					_m.put(_n.getNodeName(), _l);
				}
			} else if (_n.getNodeType() == Node.TEXT_NODE || _n.getNodeType() == Node.CDATA_SECTION_NODE) {
				_text.append(_n.getNodeValue());
			}
		}
		String _t = _text.toString().trim();
		if (_m.isEmpty()) {
			return _t;
		}
		if (_t.length() > 0) {
			_m.put("Text", _t);
		}
		return _m;
	}
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}

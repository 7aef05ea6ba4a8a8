/*
 * Drives an export page: it shows a localized help page for the Cabrillo export in a web view,
 * fills in and length-checks the contest name, and shows or hides controls based on a checkbox and
 * on the filter string held in starter. The help rows are turned into HTML by
 * servicemodul._list_to_html, then patched with a fixed footer and its style before loading.
 * Clicking the web view hides it again. The view fields must be set before these handlers run,
 * since none of them checks for null.
 */
package b4j.udxlog_win;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4j.objects.WebViewWrapper;

public class export_page extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public B4XViewWrapper.XUI _xui = null;
    public ButtonWrapper _btn_export_phat = null;
    public LabelWrapper _lbl_export_phat = null;
    public CheckboxWrapper _chk_usefilter = null;
    public TextInputControlWrapper.TextFieldWrapper _cd_cbr_contestname = null;
    public WebViewWrapper _cd_cbr_wv = null;
    public main _main = null;
    public servicemodul _servicemodul = null;
    public starter _starter = null;

public String  _cd_cbr_btn_info_click() throws Exception{
String _html = "";
String _html_footer = "";
String _html_footer_scrollpos = "";
// Each row is a two-element array of a localized text and a marker, either "-" or empty, passed as
// is to _list_to_html; the two all-empty pairs add blank rows.
List _list2 = new List();
_list2.Initialize();
_list2.Add((Object)(new String[]{main._loc._localize("txt_cbr_hlp_1"),""}));
_list2.Add((Object)(new String[]{main._loc._localize("txt_cbr_hlp_2"),"-"}));
_list2.Add((Object)(new String[]{main._loc._localize("txt_cbr_hlp_3"),"-"}));
_list2.Add((Object)(new String[]{main._loc._localize("txt_cbr_hlp_4"),""}));
_list2.Add((Object)(new String[]{main._loc._localize("txt_cbr_hlp_5"),"-"}));
_list2.Add((Object)(new String[]{main._loc._localize("txt_cbr_hlp_6"),""}));
_list2.Add((Object)(new String[]{main._loc._localize("txt_cbr_hlp_7"),""}));
_list2.Add((Object)(new String[]{main._loc._localize("txt_cbr_hlp_8"),"-"}));
_list2.Add((Object)(new String[]{main._loc._localize("txt_cbr_hlp_9"),"-"}));
_list2.Add((Object)(new String[]{main._loc._localize("txt_cbr_hlp_10"),"-"}));
_list2.Add((Object)(new String[]{"",""}));
_list2.Add((Object)(new String[]{main._loc._localize("txt_cbr_hlp_13"),""}));
_list2.Add((Object)(new String[]{main._loc._localize("txt_cbr_hlp_14"),""}));
_list2.Add((Object)(new String[]{"",""}));
// The page title is two localized strings joined by one space.
_html = servicemodul._list_to_html(_list2,main._loc._localize("txt_cbr_lbl")+" "+main._loc._localize("txt_menue_4"));
_html_footer = ("<div class=\"footer\">\n"+"\t\t"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",main._loc._localize("txt_cbr_hlp_17"))+"\n"+"  </div>");
_html_footer_scrollpos = ("\t   <style>\n"+"\t\t\t/* Style für die Fußzeile */\n"+"\t\t\t.footer {\n"+"\t\t\t\tposition: fixed;\n"+"\t\t\t\tbottom: 0;\n"+"\t\t\t\tleft: 0;\n"+"\t\t\t\twidth: 100%;\n"+"\t\t\t\tbackground-color: #333;\n"+"\t\t\t\tcolor: white;\n"+"\t\t\t\ttext-align: center;\n"+"\t\t\t\tpadding: 10px;\n"+"\t\t\t}\n"+"\n"+"\t\t\t/* Beispielinhalt */\n"+"\t\t\t.content {\n"+"\t\t\t\theight: 2000px; /* Nur um Scrollen zu simulieren */\n"+"\t\t\t\tpadding: 20px;\n"+"\t\t\t}\n"+"    </style>\n");
// String.replace swaps every "</body>", so if the generated HTML has none, the footer is silently
// left out.
_html = _html.replace("</body>",_html_footer+anywheresoftware.b4a.keywords.Common.CRLF+"</body>");
// The footer style goes in before "</head>" on the same terms: with no "</head>" the footer still
// appears but unstyled.
_html = _html.replace("</head>",_html_footer_scrollpos+anywheresoftware.b4a.keywords.Common.CRLF+"</head>");
anywheresoftware.b4a.keywords.Common.LogImpl("798500660",_html,-16776961);
_cd_cbr_wv.LoadHtml(_html);
// The view stays visible until a mouse click on it runs _cd_cbr_wv_mouseclicked, which hides it.
_cd_cbr_wv.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _cd_cbr_contest_selectedindexchanged(int _index,Object _item) throws Exception{
// The name is only filled in while the field is empty, so a typed name is never overwritten;
// choosing "HSW" sets "HSW", any other item sets "" and leaves it empty.
if ((_cd_cbr_contestname.getText()).equals("")) { 
switch (BA.switchObjectToInt(_item,"HSW")) {
case 0: {
_cd_cbr_contestname.setText("HSW");
 break; }
default: {
_cd_cbr_contestname.setText("");
 break; }
}
;
 };
return "";
}
public String  _cd_cbr_contestname_focuschanged(boolean _hasfocus) throws Exception{
// Cabrillo allows at most 75 characters for the contest name
if (_hasfocus==anywheresoftware.b4a.keywords.Common.False && _cd_cbr_contestname.getText().length()>75) { 
B4XViewWrapper.XUI.MsgboxAsync(ba,"Contestname darf lt. Cabrillo Spezifikation max. 75 Zeichen lang sein!!","zu Lang!");
 };
return "";
}
public String  _cd_cbr_wv_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception{
_cd_cbr_wv.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _checkfiltervisible() throws Exception{
// This only ever shows the checkbox; an empty filter leaves it as it was.
if (!starter._varfilter.equals("")) { 
_chk_usefilter.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public String  _chk_export_nosave_checkedchange(boolean _checked) throws Exception{
// Checked hides the path button and its label together; unchecked shows both.
if (_checked) { 
_btn_export_phat.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbl_export_phat.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
_btn_export_phat.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lbl_export_phat.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public boolean  _chkcontgmaref(String _ref) throws Exception{
// letters "/" letters "-" followed by 3 or 4 digits
if (Regex.IsMatch("[A-Za-z]{1,3}/[A-Za-z]{1,3}-\\d{3,4}",_ref.trim())) { 
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
}

/*
 * Runs the optional uploads after an export as two resumable state machines. Each one checks its
 * checkbox (the GMA path also checks the credentials and the export mode), starts the upload on
 * the parent, suspends with WaitFor until the matching _fin event delivers the result, and then
 * raises a delayed finish sub. The `state` field chooses which case runs on each resume, and -1
 * ends the run. Locals are kept as fields of the ResumableSub object so they survive each
 * suspension.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.CheckboxWrapper;

// Checks the eQSL and GMA upload options after an export, runs the matching upload
// and reports the result.
public class export_page extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public B4XViewWrapper _root = null;
    /**
     * The GMA upload reads this name with ".adi" replaced, so "log.adi" becomes "log_GMA.adi" in
     * the temp folder.
     */
    public String _exdatei = "";
    /**
     * The GMA upload runs only when this is exactly "ADIF_GMA".
     */
    public String _varexpmode = "";
    public String _gma_up_user = "";
    public String _gma_up_pw = "";
    public CheckboxWrapper _chk_gmaup = null;
    public CheckboxWrapper _chk_upload_eqsl = null;
    public main _main = null;
    public servicemodul _servicemodul = null;

/**
 * Returns to the caller at the first WaitFor, and the remaining steps run later when the awaited
 * events fire.
 */
public void _export_chkeqsl() throws Exception{
new ResumableSub_Export_ChkeQSL(this).resume(ba, null);
}
public static class ResumableSub_Export_ChkeQSL extends BA.ResumableSub {
public ResumableSub_Export_ChkeQSL(export_page parent) {
this.parent = parent;
}
export_page parent;
String _ruegabe = "";
int _r = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

// Each `if (true) break` leaves the switch so the loop dispatches on the new state; the loop exits
// only through a return, either to suspend or at state -1.
while (true) {
switch (state) {
case -1:
return;

case 0:
//C
this.state = 1;
Common.LogImpl("799483649","Pr\u00fcfe ob Upload zu eQSL",0);
if (true) break;

case 1:
//if
this.state = 4;
// When the box is unchecked, state 4 is reached directly, so the finish sub is still raised.
if (parent._chk_upload_eqsl.getChecked()) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
parent._upload_eqsl();
// Resumes at state 5 with the string argument of uploadtoeqsl_fin in result[0].
Common.WaitFor("uploadtoeqsl_fin", ba, this, null);
this.state = 5;
return;
case 5:
//C
this.state = 4;
_ruegabe = (String) result[0];
parent._servicemodul._progdiagalt_off();
// Shows the reply of the eQSL interface in a web view dialog
Common.WaitFor("complete", ba, this, parent._servicemodul._msgbox_webview(("\t<!-- Reply form eQSL.cc ADIF Real-time Interface -->\n\t\t\t<HTML>\n\t\t\t  <HEAD>\n\t\t\t  </HEAD>\n\t\t\t  <BODY>\n\t\t\t  "+Common.SmartStringFormatter("",(Object)(_ruegabe))+"\n\t\t\t  </BODY>\n\t\t\t</HTML>"),"eQSL Log Upload","o.k.","","","",parent._root));
this.state = 6;
return;
case 6:
//C
this.state = 4;
_r = (Integer) result[0];
parent._servicemodul._progdiagalt_off();
 if (true) break;

case 4:
//C
this.state = -1;
;
// Raised on both the upload path and the skipped path.
Common.CallSubDelayed(ba,parent,"Export_ChkeQSL_Fin");
if (true) break;

}
}
}
}

public void  _uploadtoeqsl_fin(String _ruegabe) throws Exception{
return;}

public void _export_chkuplod_gma() throws Exception{
new ResumableSub_Export_ChkUplod_GMA(this).resume(ba, null);
}
public static class ResumableSub_Export_ChkUplod_GMA extends BA.ResumableSub {
public ResumableSub_Export_ChkUplod_GMA(export_page parent) {
this.parent = parent;
}
export_page parent;
String _vargma_link_1 = "";
String _vargma_link_2 = "";
boolean _fin = false;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

while (true) {
switch (state) {
case -1:
return;

case 0:
//C
this.state = 1;
Common.LogImpl("799287041","Pr\u00fcfe ob Upload zu GMA",0);
if (true) break;

case 1:
//if
this.state = 12;
// If any of the four conditions fails, state 12 skips both the progress dialog and the upload.
if (parent._chk_gmaup.getChecked() && parent._gma_up_user.equals("") == false && parent._gma_up_pw.equals("") == false && parent._varexpmode.equals("ADIF_GMA")) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
// HTTPS, with a second attempt if the first one fails
_vargma_link_1 = "https://www.cqgma.org/rx.php";
_vargma_link_2 = "https://www.cqgma.org/rx.php";
// The upload starts only after the progress dialog reports complete.
Common.WaitFor("complete", ba, this, parent._servicemodul._progdiagalt(parent._main._loc._localize("txt_UpFile_GMA"),parent._root));
this.state = 13;
return;
case 13:
//C
this.state = 4;
_fin = (Boolean) result[0];
;
parent._uploadtogma(Common.File.getDirTemp(),parent._exdatei.replace(".adi","_GMA.adi"),_vargma_link_1);
Common.WaitFor("uploadtogma_fin", ba, this, null);
this.state = 14;
return;
case 14:
//C
this.state = 4;
_success = (Boolean) result[0];
;
if (true) break;

case 4:
//if
this.state = 11;
// A second attempt runs only after a failure; on success the flow jumps to state 11, which closes
// the dialog.
if (_success==Common.False) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
parent._uploadtogma(Common.File.getDirTemp(),parent._exdatei.replace(".adi","_GMA.adi"),_vargma_link_2);
Common.LogImpl("799287062","Upload to GMA: "+_vargma_link_2,0);
Common.WaitFor("uploadtogma_fin", ba, this, null);
this.state = 15;
return;
case 15:
//C
this.state = 7;
_success = (Boolean) result[0];
;
if (true) break;

case 7:
//if
this.state = 10;
// This branch runs only when both attempts returned false.
if (_success==Common.False) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
parent._servicemodul._progdiagalt_off();
parent._uploadtogma_abbort();
 if (true) break;

case 10:
//C
this.state = 11;
;
 if (true) break;

case 11:
//C
this.state = 12;
;
parent._servicemodul._progdiagalt_off();
 if (true) break;

case 12:
//C
this.state = -1;
;
// Raised on every path, including when the upload was skipped.
Common.CallSubDelayed(ba,parent,"Export_ChkUplod_Fin");
if (true) break;

}
}
}
}

/**
 * The body is empty; the WaitFor calls that resume at states 14 and 15 receive its boolean
 * argument in result[0].
 */
public void  _uploadtogma_fin(boolean _success) throws Exception{
return;}

public void _export_fertig() throws Exception{
new ResumableSub_Export_Fertig(this).resume(ba, null);
}
}

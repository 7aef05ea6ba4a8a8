/*
 * Sends a file to a given URL as a multipart POST and waits for the HTTP job to finish. It then
 * builds a reply text, either from the response body or from a localized timeout message plus the
 * job's error. After switching off the progress dialog it shows that reply in a message box. The
 * resumable class runs as a state machine: each WaitFor stores the next state and returns, and
 * resume continues when the job or the message box completes. A separate method shows only the
 * localized timeout message.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class export_page extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public B4XViewWrapper.XUI _xui = null;
    public main _main = null;
    public servicemodul _servicemodul = null;

// Uploads a file as multipart POST to the GMA server and shows the server's reply.
public static class ResumableSub_UploadToGMA extends BA.ResumableSub {

    public ResumableSub_UploadToGMA(b4j.udxlog_win.export_page parent,String _targetdir,String _targetfile,String _url) {

        this.parent = parent;

        this._targetdir = _targetdir;

        this._targetfile = _targetfile;

        this._url = _url;
    }

    b4j.udxlog_win.export_page parent;

    String _targetdir;

    String _targetfile;

    String _url;

    String _ruekgma = "";

    Map _nv = null;

    httpjob._multipartfiledata _fd = null;

    httpjob _gma_up = null;

    int _r = 0;

    @Override
    public void resume(BA ba, Object[] result) throws Exception {
        while (true) {

        // State 0 starts the upload, 7 takes the finished job, 1 branches on success, 3 or 5 fill
        // the reply, 6 cleans up and shows it, 8 takes the message box result, and -1 ends the
        // loop.
        switch (state) {
            case -1:

return;

case 0:
this.state = 1;
_ruekgma = "";
// The map is left empty, so the POST carries only the file part under the key "filename" and no
// name/value fields.
_nv = new Map();
_nv.Initialize();
_fd = new httpjob._multipartfiledata();
_fd.Initialize();
_fd.Dir = _targetdir;
_fd.FileName = _targetfile;
_fd.KeyName = "filename";
_fd.ContentType = "application/octet-stream";
parent.__c.LogImpl("799352592","-> Starte Upload zu GMA: "+DateTime.Time(DateTime.getNow())+":"+BA.NumberToString(DateTime.GetSecond(DateTime.getNow())),0);
parent.__c.LogImpl("799352593","GMA 3",0);
_gma_up = new httpjob();
_gma_up._initialize(ba,"",parent);
_gma_up._postmultipart(_url,_nv,parent.__c.ArrayToList(new Object[]{_fd}));
parent.__c.WaitFor("jobdone", ba, this, _gma_up);
// The state must be set before returning, so that the next resume call reads result[0] as the
// finished job.
this.state = 7;
return;

case 1:
this.state = 6;
if (_gma_up._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent.__c.LogImpl("799352605","GMA 6",0);
parent.__c.LogImpl("799352606","Success: "+DateTime.Time(DateTime.getNow())+":"+BA.NumberToString(DateTime.GetSecond(DateTime.getNow())),0);
_ruekgma = _gma_up._getstring().replace("<br/>","</br>");
parent.__c.LogImpl("799352609","--Ausgabe GMA",0);
parent.__c.LogImpl("799352610",_ruekgma,0);
parent.__c.LogImpl("799352611","--Ende Ausgabe",0);
parent.__c.LogImpl("799352612","GMA 7",0);
if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("799352616","----------------",0);
parent.__c.LogImpl("799352617","Response Error",0);
parent.__c.LogImpl("799352618","Error Time: "+DateTime.Time(DateTime.getNow())+":"+BA.NumberToString(DateTime.GetSecond(DateTime.getNow())),0);
parent.__c.LogImpl("799352619","Error MSG:"+_gma_up._errormessage,0);
parent.__c.LogImpl("799352620","----------------",0);
// On any failure the reply starts with the localized timeout text, whatever the real cause,
// followed by a comma, a newline and the job's error message.
_ruekgma = parent._main._loc._localize("txt_gma_up_Timeout")+","+"\n"+"Error Msg: "+_gma_up._errormessage;
if (true) break;

case 6:
this.state = -1;
parent.__c.LogImpl("799352624","GMA 8",0);
// Both the success and the error path reach this state, so the job is released and the progress
// dialog is turned off in either case before the reply is shown.
_gma_up._release();
parent._servicemodul._progdiagalt_off();
parent._xui.MsgboxAsync(ba,_ruekgma,parent._main._loc._localize("txt_gma_up_Return"));
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 8;
return;

case 7:
this.state = 1;
_gma_up = (httpjob) result[0];
parent.__c.LogImpl("799352601","GMA 5",0);
if (true) break;

case 8:
this.state = -1;
_r = (Integer) result[0];
if (true) break;

            }
        }
    }
}

    // The job result is received through Wait For in the resumable sub.
    public void _jobdone(httpjob _job) throws Exception {
    }

    /**
     * Shows the localized timeout message under the error title and returns an empty string,
     * without releasing any job or turning off the progress dialog.
     */
    public String _uploadtogma_abbort() throws Exception {
        __c.LogImpl("799418113", "UploadToGMA_Abbort",0);
_xui.MsgboxAsync(ba,_main._loc._localize("txt_gma_up_Timeout"),_main._loc._localize("txt_err"));
return "";
}
}

package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.JFX;
import javafx.scene.image.Image;

public class setup_page extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public JFX _fx = null;
	public setupservice _kvs = null;
	public main _main = null;
	public servicemodul _servicemodul = null;
	public starter _starter = null;
	public setup _setup = null;
	public b4xpages _b4xpages = null;
	
	public String _btn_export_setup_click() throws Exception{
		String _ziel="";
		 
		_ziel=_servicemodul._browse_dir(main._loc._localize("txt_select_ordner"),"",b4xpages._getnativeparent(this));
		if (_ziel.equals("")==false)
		{
			_kvs._copykvs_file(_ziel);
			if (setup._kvs_save==false)
			{
				_xui.MsgboxAsync(ba, main._loc._localize("txt_err_3")+"\n("+main._loc._localize("txt_err_2")+setup._kvs_save_err+")"+"\n"+main._loc._localize("txt_NoPermT"), main._loc._localize("txt_err_t"));
			}
			else
			{
				_xui.MsgboxAsync(ba, "Setup Export "+ main._loc._localize("txt_success"), main._loc._localize("txt_success"));
				
			}
		
		}
		
		
		return "";
	}
	public String _btn_gps_export_click() throws Exception{
		List _list=new List();
		_list.Initialize();
		_gpx_db_export(_list);
		return "";
	}
	public void  _btn_gps_kill_click() throws Exception{
ResumableSub_btn_GPS_Kill_Click rsub= new  ResumableSub_btn_GPS_Kill_Click(this);
rsub.resume(ba,null);
}
public static class ResumableSub_btn_GPS_Kill_Click extends BA.ResumableSub {
public ResumableSub_btn_GPS_Kill_Click(b4j.udxlog_win.setup_page parent) {
this.parent = parent;
}
b4j.udxlog_win.setup_page parent;
int _r = 0;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("7113377281","GPX_DeleteDB",0);
 if (true) break;

case 1:
//if
this.state = 16;
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._starter._pfad_service,"BergePos.db")) { 
this.state = 3;
}else {
this.state = 15;
}if (true) break;

case 3:
this.state = 4;
parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence(parent._main._loc._localize("txt_SindSieSicher")),BA.ObjectToCharSequence(parent._main._loc._localize("txt_Sicher")),parent._main._loc._localize("txt_ja"),parent._main._loc._localize("txt_nein"),"",(Image) anywheresoftware.b4a.keywords.Common.Null);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 17;
return;
case 17:
this.state = 4;
_r = (Integer) result[0];
;
 if (true) break;

case 4:
//if
this.state = 13;
if (_r==parent._xui.DialogResponse_Positive) { 
this.state = 6;
};
 if (true) break;

case 6:
this.state = 7;
_success = anywheresoftware.b4a.keywords.Common.File.Delete(parent._starter._pfad_service,"BergePos.db");
 if (true) break;

case 7:
//if
this.state = 12;
if (_success) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._main._loc._localize("txt_DB_Service_KillDB_Suc")),BA.ObjectToCharSequence(parent._main._loc._localize("txt_success")));
 if (true) break;

case 11:
this.state = 12;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._main._loc._localize("txt_DB_Service_KillDB_Err")),BA.ObjectToCharSequence(parent._main._loc._localize("txt_err_T")));
 if (true) break;

case 12:
this.state = 13;
;
 if (true) break;

case 13:
this.state = 16;
;
 if (true) break;

case 15:
this.state = 16;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._main._loc._localize("txt_DB_Service_KillDB_NF")),BA.ObjectToCharSequence(parent._main._loc._localize("txt_err_T")));
 if (true) break;

case 16:
this.state = -1;
;
 if (true) break;
            }
        }
    }
}
public void  _btn_gps_service_click() throws Exception{
ResumableSub_btn_GPS_Service_Click rsub= new  ResumableSub_btn_GPS_Service_Click(this);
rsub.resume(ba,null);
}
public static class ResumableSub_btn_GPS_Service_Click extends BA.ResumableSub {
public ResumableSub_btn_GPS_Service_Click(b4j.udxlog_win.setup_page parent) {
this.parent = parent;
}
b4j.udxlog_win.setup_page parent;
b4j.udxlog_win.b4xdialog _dialog = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _ressub = null;
int _r = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_dialog = new b4j.udxlog_win.b4xdialog();
_dialog._initialize(ba,parent._root);
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = parent._xui.CreatePanel(ba,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),parent.__c.DipToCurrent((int) (290)),parent.__c.DipToCurrent((int) (250)));
_p.LoadLayout("GPS_Service",ba);
_p.setColor(parent._xui.Color_LightGray);
_ressub = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_ressub = _dialog._showcustom(_p,parent._main._loc._localize("txt_ok"),parent._main._loc._localize("txt_Cancel"),"");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _ressub);
this.state = 1;
return;
case 1:
this.state = -1;
_r = (Integer) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("7112590857","R: "+BA.NumberToString(_r),0);
 if (true) break;
            }
        }
    }
}
public String  _btn_gps_service_hlp_click() throws Exception{
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Datenbank mit den Bergdaten (Name, Position, Referenz Nr.) kann aktuallisiert werden (von der GMA DB) Exportiert, Importiert oder gelösch werden."),BA.ObjectToCharSequence(_main._loc._localize("txt_menue_4")));
return "";
}
public String  _btn_gps_update_gpx_click() throws Exception{
int _selection = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("7112656385","btn_GPS_Update_GPX_Click",0);
String[] _str = null;
_str = new String[]{"Berge","COTA","LH","Mühlen"};
_selection = 0;
_selection = _fx.InputList(_b4xpages._getnativeparent(this),anywheresoftware.b4a.keywords.Common.ArrayToList(_str),"",_main._loc._localize("txt_Namen_Namen"),-1);
anywheresoftware.b4a.keywords.Common.LogImpl("7112656396","selection: "+BA.NumberToString(_selection),0);
switch (_selection) {
case 0: {
_berge_update_start();
 break; }
case 1: {
_cota_lh_start("tv_cota");
 break; }
case 2: {
_cota_lh_start("lh");
 break; }
case 3: {
_cota_lh_start("mills");
 break; }
}
;
return "";
}
public String  _btn_gps_update_gpx_hlp_click() throws Exception{
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_main._loc._localize("txt_GPX_Update_hlp")),BA.ObjectToCharSequence(_main._loc._localize("txt_menue_4")));
return "";
}
public void  _btn_hlp_mode_click() throws Exception{
ResumableSub_btn_hlp_Mode_click rsub= new  ResumableSub_btn_hlp_Mode_click(this);
rsub.resume(ba,null);
}
public static class ResumableSub_btn_hlp_Mode_click extends BA.ResumableSub {
public ResumableSub_btn_hlp_Mode_click(b4j.udxlog_win.setup_page parent) {
this.parent = parent;
}
b4j.udxlog_win.setup_page parent;
anywheresoftware.b4a.objects.collections.List _liste = null;
int _r = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_liste = new anywheresoftware.b4a.objects.collections.List();
_liste.Initialize();
_liste.Add((Object)(new String[]{"Hier können die Modes eingetragen/entfernt werden.",""}));
_liste.Add((Object)(new String[]{"Links befinden sich die Modes die zum Loggen ausgewählt werden können","-"}));
_liste.Add((Object)(new String[]{"Rechts befinden sich Vorschläge für Modes","-"}));
_liste.Add((Object)(new String[]{"Bei Mode kann ein eigener Mode eingegeben werden","-"}));
_liste.Add((Object)(new String[]{"Mit den beiden Buttons werden die Modes aus der Liste entfernt bzw. hinzugefügt","-"}));
_liste.Add((Object)(new String[]{"Rot ist ausgewählt, Gelb kann NICHT gelöscht werden, Magenta wurde bereits übertragen.","-"}));
_liste.Add((Object)(new String[]{"Mit den Pfeiltasten kann die Position des Modes in der Liste geändert werden.","-"}));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._servicemodul._msgbox_html(_liste,"Modes","o.K.","","","",parent._root));
this.state = 1;
return;
case 1:
this.state = -1;
_r = (Integer) result[0];

 if (true) break;
            }
        }
    }
}
public String  _btn_listen_hlp_click() throws Exception{
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_main._loc._localize("txt_listen_hlp_1")+anywheresoftware.b4a.keywords.Common.CRLF+_main._loc._localize("txt_listen_hlp_2")),BA.ObjectToCharSequence(_main._loc._localize("txt_menue_4")));
return "";
}
public void  _btn_load_setup_click() throws Exception{
ResumableSub_btn_Load_Setup_Click rsub= new  ResumableSub_btn_Load_Setup_Click(this);
rsub.resume(ba,null);
}
}

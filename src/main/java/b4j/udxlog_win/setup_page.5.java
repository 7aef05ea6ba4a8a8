package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.customlistview;

public class setup_page extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public JFX _fx = null;
	public boolean _varsetup3_jumpp = false;

	public String _varlogpfad = "";
	public TextInputControlWrapper.TextFieldWrapper _lbl_phat = null;
	public b4j.udxlog_win.setupservice _kvs = null;
	public String _vardateformat = "";
	public ComboBoxWrapper _spinnerdateformat = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_own_call = null;
	public CheckboxWrapper _chk_setup3_callup = null;
	public CheckboxWrapper _chk_setup3_fillzumberg = null;
	public CheckboxWrapper _chk_setup3_fillzumberg_tol = null;
	public CheckboxWrapper _chk_setup3_save_namen = null;
	public CheckboxWrapper _chk_setup3_autofill_namen = null;
	public TextInputControlWrapper.TextFieldWrapper _box_setup3_wb_zeit = null;
	public CheckboxWrapper _chk_setup3_wb = null;
	public CheckboxWrapper _chk_setup3_save_locator = null;
	public CheckboxWrapper _chk_setup3_autofill_locator = null;
	public CheckboxWrapper _chk_setup3_save_qsl = null;
	public CheckboxWrapper _chk_setup3_autofill_qsl = null;
	public CheckboxWrapper _chk_setup3_jumpp = null;
	public boolean _varchange = false;
	public ComboBoxWrapper _spn_adif_exp = null;
	public b4xcombobox _spinnersavemode = null;
	public b4xcombobox _spn_dateiformat = null;
	public TextInputControlWrapper.TextFieldWrapper _lbl_dateinamein = null;
	public b4xswitch _sw_syslog = null;
	public ComboBoxWrapper _spn_setup3_logv = null;
	public ButtonWrapper.RadioButtonWrapper _rb_listen_intern = null;
	public ButtonWrapper.RadioButtonWrapper _rb_listen_extern = null;
	public ButtonWrapper.RadioButtonWrapper _rb_call_int = null;
	public ButtonWrapper.RadioButtonWrapper _rb_call_ext = null;
	public ButtonWrapper.RadioButtonWrapper _rb_call_auto = null;
	public TextInputControlWrapper.TextFieldWrapper _box_setup3_ownloc = null;
	public TextInputControlWrapper.TextFieldWrapper _box_setup_lon = null;
	public TextInputControlWrapper.TextFieldWrapper _box_setup_lat = null;
	public boolean _setup_autosizeswitch = false;
	public ButtonWrapper _modes_add = null;
	public ButtonWrapper _modes_remove = null;
	public customlistview _modes_clv = null;
	public customlistview _modes_clv_v = null;
	public b4j.udxlog_win.main _main = null;
	public b4j.udxlog_win.servicemodul _servicemodul = null;
	public b4j.udxlog_win.starter _starter = null;
	public b4j.udxlog_win.setup _setup = null;
	public b4xpages _b4xpages = null;
public static class ResumableSub_btn_modes_click extends BA.ResumableSub {
public ResumableSub_btn_modes_click(b4j.udxlog_win.setup_page parent) {
this.parent = parent;
}
b4j.udxlog_win.setup_page parent;
b4xdialog _selmodesdiag = null;
B4XViewWrapper _p = null;
Common.ResumableSubWrapper _rs = null;
String[] _mode_list = null;
int _x = 0;
List _v_list = null;
List _basis_list = null;
int _ret = 0;
StringBuilderWrapper _sb = null;
String _str = "";
int step16;
int limit16;
int step21;
int limit21;
int step24;
int limit24;
int step32;
int limit32;
int step44;
int limit44;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
                Common.LogImpl("7114491393","btn_modes_Click",0);
                _selmodesdiag = new b4xdialog();
                _selmodesdiag._initialize(ba,parent._root);
                _p = new B4XViewWrapper();
                _p = parent._xui.CreatePanel(ba,"");
                _p.SetLayoutAnimated((int) (0),(double) (0),(double) (0),Common.DipToCurrent((int) (370)),Common.DipToCurrent((int) (300)));
                _p.LoadLayout("EnterModes",ba);
                _p.setColor(parent._xui.Color_LightGray);
                _selmodesdiag._putattop = parent.__c.True;
                // the dialog is shown now, its result is awaited after the lists are filled
                _rs = new Common.ResumableSubWrapper();
                _rs = _selmodesdiag._showcustom(_p,parent._main._loc._localize("txt_ok"),parent._main._loc._localize("txt_Cancel"),"");
                _selmodesdiag._base.getParent().setTag((Object)(""));
                parent._modes_add.setText("<- hinzufügen");
                parent._modes_remove.setText("-> entfernen");
                parent._modes_clv._clear();
                parent._modes_clv_v._clear();
                _mode_list = parent.__c.Regex.Split(",",BA.ObjectToString(parent._kvs._setupkey.GetDefault((Object)("Modes"),(Object)("FM,SSB,CW,RTTY,PSK,FT8"))));
                if (true) break;

            case 1:
                this.state = 4;
                step16 = 1;
                limit16 = (int) (_mode_list.length-1);
                _x = (int) (0) ;
                this.state = 34;
                if (true) break;

            case 3:
                this.state = 35;
                parent._modes_clv._addtextitem(_mode_list[_x],_mode_list[_x]);
                if (true) break;

            case 35:
                this.state = 34;
                _x = ((int)(0 + _x + step16));
                if (true) break;
            case 4:
                this.state = 5;
                _v_list = new List();
                _v_list.Initialize2(parent.__c.ArrayToList(new String[]{"SSTV","JT65","Digi","PSK31","PSK63","PSK125","RTTY","PSK","FT8"}));
                if (true) break;

            case 5:
                this.state = 8;
                step21 = 1;
                limit21 = (int) (_v_list.getSize()-1);
                _x = (int) (0) ;
                this.state = 36;
                if (true) break;

            case 7:
                this.state = 37;
                parent._modes_clv_v._addtextitem(_v_list.Get(_x),_v_list.Get(_x));
                if (true) break;

            case 37:
                this.state = 36;
                _x = ((int)(0 + _x + step21));
                if (true) break;
            case 8:
                this.state = 15;
                step24 = 1;
                limit24 = (int) (parent._modes_clv_v._getsize()-1);
                _x = (int) (0) ;
                this.state = 38;
                if (true) break;

            case 10:
                this.state = 11;
                parent._modes_clv_v._getpanel(_x).setTag((Object)("UnSelect"));
                if (true) break;

            case 11:
                // modes already in the main page's list are highlighted
                this.state = 14;
                if (parent._b4xpages._mainpage()._spinner2.getItems().IndexOf(parent._modes_clv_v._getvalue(_x))>=0) { 
                    this.state = 13;
                }if (true) break;

            case 13:
                this.state = 14;
                parent._modes_clv_v._getpanel(_x).setColor(parent._xui.Color_Magenta);
                if (true) break;
            case 14:
                this.state = 39;
                if (true) break;

            case 39:
                this.state = 38;
                _x = ((int)(0 + _x + step24));
                if (true) break;
            case 15:
                this.state = 16;
                _basis_list = new List();
                _basis_list.Initialize2(parent.__c.ArrayToList(new String[]{"FM","SSB","CW"}));
                if (true) break;

            case 16:
                this.state = 25;
                step32 = 1;
                limit32 = (int) (parent._modes_clv._getsize()-1);
                _x = (int) (0) ;
                this.state = 40;
                if (true) break;

            case 18:
                this.state = 19;
                if (true) break;

            case 19:
                // the basic modes are marked as locked
                this.state = 24;
                if (_basis_list.IndexOf(parent._modes_clv._getvalue(_x))>=0) { 
                    this.state = 21;
                }
                else {
                    this.state = 23;
                }if (true) break;

            case 21:
                this.state = 24;
                parent._modes_clv._getpanel(_x).setColor(parent._xui.Color_Yellow);
                parent._modes_clv._getpanel(_x).setTag((Object)("UnSelect Locked"));
                if (true) break;

            case 23:
                this.state = 24;
                parent._modes_clv._getpanel(_x).setTag((Object)("UnSelect"));
                if (true) break;

            case 24:
                this.state = 41;
                if (true) break;

            case 41:
                this.state = 40;
                _x = ((int)(0 + _x + step32));
                if (true) break;
            case 25:
                this.state = 26;
                parent.__c.WaitFor("complete", ba, this, _rs);
                this.state = 42;
                return;
            case 42:
                this.state = 26;
                _ret = (Integer) result[0];
                if (true) break;

            case 26:
                this.state = 33;
                if (_ret==parent._xui.DialogResponse_Positive) { 
                    this.state = 28;
                }if (true) break;

            case 28:
                this.state = 29;
                _sb = new StringBuilderWrapper();
                _sb.Initialize();
                if (true) break;

            case 29:
                this.state = 32;
                step44 = 1;
                limit44 = (int) (parent._modes_clv._getsize()-1);
                _x = (int) (0) ;
                this.state = 43;
                if (true) break;

            case 31:
                this.state = 44;
                _sb.Append(BA.ObjectToString(parent._modes_clv._getvalue(_x))).Append(",");
                if (true) break;

            case 44:
                this.state = 43;
                _x = ((int)(0 + _x + step44));
                if (true) break;
            case 32:
                this.state = 33;
                // the trailing comma is cut off
                _str = _sb.ToString();
                parent.__c.LogImpl("7114491461",_str.substring((int) (0),(int) (_str.length()-1)),0);
                parent._kvs._setupkey.Put((Object)("Modes"),(Object)(_str.substring((int) (0),(int) (_str.length()-1))));
                parent._kvs._savesetup();
                _mode_list = parent.__c.Regex.Split(",",BA.ObjectToString(parent._kvs._setupkey.GetDefault((Object)("Modes"),(Object)("FM,SSB,CW,RTTY,PSK,FT8"))));
                parent._b4xpages._mainpage()._spinner2.getItems().Clear();
                parent._main._page_logedit._spinner2_e.getItems().Clear();
                parent._b4xpages._mainpage()._spinner2.getItems().AddAll(parent.__c.ArrayToList(_mode_list));
                parent._main._page_logedit._spinner2_e.getItems().AddAll(parent.__c.ArrayToList(_mode_list));
                parent._b4xpages._mainpage()._spinner2.setSelectedIndex((int) (0));
                if (true) break;

            case 33:
                this.state = -1;
                if (true) break;

            case 34:
                this.state = 4;
                if ((step16 > 0 && _x <= limit16) || (step16 < 0 && _x >= limit16)) this.state = 3;
                if (true) break;
            case 38:
                this.state = 15;
                if ((step24 > 0 && _x <= limit24) || (step24 < 0 && _x >= limit24)) this.state = 10;
                if (true) break;
            case 40:
                this.state = 25;
                if ((step32 > 0 && _x <= limit32) || (step32 < 0 && _x >= limit32)) this.state = 18;
                if (true) break;
            case 43:
                this.state = 32;
                if ((step44 > 0 && _x <= limit44) || (step44 < 0 && _x >= limit44)) this.state = 31;
                if (true) break;
            case 36:
                this.state = 8;
                if ((step21 > 0 && _x <= limit21) || (step21 < 0 && _x >= limit21)) this.state = 7;
                if (true) break;
            }
        }
    }
}
public String  _btn_modes_hlp_click() throws Exception{
		_xui.MsgboxAsync(ba,"Hier können die Modes eingetragen/entfernt werden.","Modes");
		return "";
	}

public String  _btn_open_syslogfolder_click() throws Exception{
		_fx.ShowExternalDocument(__c.File.GetUri(_starter._pfad_syslog,""));
		return "";
	}

public String  _btn_pfad_doc_click() throws Exception{
		__c.LogImpl("7108789761","btn_pfad_doc_click",0);
		String _mydocuments = "";
		if (_detectos().equals("windows")) { 
			// the documents folder as Swing's FileSystemView reports it
			JavaObject _f = new JavaObject();
			JavaObject _b = new JavaObject();
			_f.InitializeStatic("javax.swing.filechooser.FileSystemView");
			_b = (JavaObject) AbsObjectWrapper.ConvertToWrapper(_b,_f.RunMethod("getFileSystemView",(Object[])(__c.Null)));
			JavaObject _d = _b.RunMethodJO("getDefaultDirectory",(Object[])(__c.Null));
			_mydocuments = BA.ObjectToString(_d.RunMethod("getPath",(Object[])(__c.Null)));
			}
		else { 
			_mydocuments = __c.GetSystemProperty("user.home","")+"/Documents";
			};
		if (_mydocuments.equals("") == false) { 
			if (__c.File.Exists(_mydocuments,"UDXLog_Win")==__c.True) { 
				_lbl_phat.setText(_mydocuments+"\\UDXLog_Win");
				}
			else { 
				__c.File.MakeDir(_mydocuments,"UDXLog_Win");
				_lbl_phat.setText(_mydocuments+"\\UDXLog_Win");
				};
			};
		return "";
	}

public String  _btn_pfad_hlp_click() throws Exception{
		_xui.MsgboxAsync(ba,"Hier wird der Pfad (u.a.) für die LogFiles festgelegt"+__c.CRLF+__c.CRLF+"Nutzer: Ein von Windows definierter Pfad für Nutzerdaten."+__c.CRLF+__c.CRLF+"Documente: Der Windows Documente Ordner, dort wird dann ein Unterordner UDXLog_Win angelegt."+__c.CRLF+__c.CRLF+"Eigener: ein selbst zu wählender Pfad.",_main._loc._localize("txt_menue_4"));
		return "";
	}

public String  _btn_pfad_own_click() throws Exception{
		String _pfad = "";
		_pfad = _servicemodul._browse_dir("Pfad auswählen",_lbl_phat.getText(),_b4xpages._getnativeparent(this));
		if ((_pfad).equals("") == false) { 
			_lbl_phat.setText(_pfad);
			};
		return "";
	}

public String  _btn_pfad_user_click() throws Exception{
		_lbl_phat.setText(__c.File.DirData("UDXLog_Win")+"\\Logs");
		return "";
	}

public String  _btn_save_setup_click() throws Exception{
		Map _hlpmap = new Map();
		_hlpmap.Initialize();
		_hlpmap.Put((Object)("Pfad"),(Object)(_lbl_phat.getText()));
		if (__c.File.Exists(_varlogpfad,"")==__c.False) { 
			__c.LogImpl("7108920839","Ordner nicht vorhanden",0);
			// a missing "Logs" folder is created when its parent folder exists
			if (_varlogpfad.endsWith("\\Logs")) { 
				String _varpfadroot = _varlogpfad.substring((int) (0),_varlogpfad.lastIndexOf("\\"));
				__c.LogImpl("7108920842","varPfadRoot: "+_varpfadroot,0);
				if (__c.File.Exists(_varpfadroot,"")==__c.True) { 
					__c.File.MakeDir(_varpfadroot,"Logs");
					};
				};
			};
		_hlpmap.Put((Object)("DateForm"),_spinnerdateformat.getItems().Get(_spinnerdateformat.getSelectedIndex()));
		_vardateformat = BA.ObjectToString(_spinnerdateformat.getItems().Get(_spinnerdateformat.getSelectedIndex()));
		DateTime.setDateFormat(_main._setuppage._vardateformat);
		_servicemodul._datumformatservice();
		_hlpmap.Put((Object)("OwnCall"),(Object)(_lbl_own_call.getText()));
		_hlpmap.Put((Object)("SetUp3_FillZumBerg"),(Object)(_chk_setup3_fillzumberg.getChecked()));
		_hlpmap.Put((Object)("SetUp3_FillZumBerg_Tol"),(Object)(_chk_setup3_fillzumberg_tol.getChecked()));
		_hlpmap.Put((Object)("SetUp3_SaveName"),(Object)(_chk_setup3_save_namen.getChecked()));
		_hlpmap.Put((Object)("SetUp3_NameAutoFill"),(Object)(_chk_setup3_autofill_namen.getChecked()));
		_hlpmap.Put((Object)("SetUp3_SaveLocator"),(Object)(_chk_setup3_save_locator.getChecked()));
		_hlpmap.Put((Object)("SetUp3_LocatorAutoFill"),(Object)(_chk_setup3_autofill_locator.getChecked()));
		_hlpmap.Put((Object)("SetUp3_SaveQSL"),(Object)(_chk_setup3_save_qsl.getChecked()));
		_hlpmap.Put((Object)("SetUp3_QSLAutoFill"),(Object)(_chk_setup3_autofill_qsl.getChecked()));
		_hlpmap.Put((Object)("SetUp3_SortLogView"),(Object)(_setup._varsetup3_sortlogview));
		_hlpmap.Put((Object)("SetUp3_WorkB4Zeit"),(Object)(_box_setup3_wb_zeit.getText()));
		_hlpmap.Put((Object)("SetUp3_WorkB4"),(Object)(_chk_setup3_wb.getChecked()));
		_hlpmap.Put((Object)("SetUp3_CallUp"),(Object)(_chk_setup3_callup.getChecked()));
		_hlpmap.Put((Object)("ADIF_City"),(Object)(_spn_adif_exp.getSelectedIndex()));
		_hlpmap.Put((Object)("SaveMode"),(Object)(_spinnersavemode._getselectedindex()));
		_hlpmap.Put((Object)("SaveName"),(Object)(_lbl_dateinamein.getText()));
		_hlpmap.Put((Object)("SaveFormat"),(Object)(_spn_dateiformat._getselectedindex()));
		_hlpmap.Put((Object)("WriteLog"),(Object)(_sw_syslog._getvalue()));
		_hlpmap.Put((Object)("SetUp3_JumpP"),(Object)(_chk_setup3_jumpp.getChecked()));
		_hlpmap.Put((Object)("SetUp3_LogV"),_spn_setup3_logv.getItems().Get(_spn_setup3_logv.getSelectedIndex()));
		_hlpmap.Put((Object)("SetUp3_OwnLoc"),(Object)(_box_setup3_ownloc.getText()));
		_hlpmap.Put((Object)("SetUp3_Lat"),(Object)(_box_setup_lat.getText()));
		_hlpmap.Put((Object)("SetUp3_Lon"),(Object)(_box_setup_lon.getText()));
		_hlpmap.Put((Object)("Setup_AutosizeSwitch"),(Object)(_setup_autosizeswitch));
		_varsetup3_jumpp = _chk_setup3_jumpp.getChecked();
		if (_rb_call_auto.getSelected()) { 
			_hlpmap.Put((Object)("Setup_Pos_CallListe"),(Object)("Auto"));
			};
		if (_rb_call_ext.getSelected()) { 
			_hlpmap.Put((Object)("Setup_Pos_CallListe"),(Object)("Extern"));
			};
		if (_rb_call_int.getSelected()) { 
			_hlpmap.Put((Object)("Setup_Pos_CallListe"),(Object)("Intern"));
			};
		if (_rb_listen_intern.getSelected()) { 
			_hlpmap.Put((Object)("Setup_Pos_Listen"),(Object)("Intern"));
			};
		if (_rb_listen_extern.getSelected()) { 
			_hlpmap.Put((Object)("Setup_Pos_Listen"),(Object)("Extern"));
			};
		_kvs._savesetupmap("Setup",_hlpmap);
		_updatevalues(this);
		_starter._callliste();
		__c.LogImpl("7108920897","varChange to False in btn_Save_Setup",0);
		_varchange = __c.False;
		_b4xpages._closepage(this);
		return "";
	}
}

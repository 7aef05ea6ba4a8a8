/*
 * Counts the calls in a SQLite log whose vomBerg or zumBerg column matches the entries typed into
 * a page field, and shows the totals in a message box. A resumable sub, advanced by repeated calls
 * to resume, splits the field text into parts and sorts each part into a spelling variant, a
 * reference or a plain name. From these it builds one OR-joined LIKE clause. That clause is then
 * reused with different closings for the distinct bands, the per-band counts, the unique counts,
 * today's counts and a grouped contest query. The page's date field, band selector and shared
 * _query string are reached through parent.
 */
package b4j.udxlog_win;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

/**
 * Page whose controls, module references and _query field the resumable sub reads and writes
 * through its parent field.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
    //Variables
    
    public Common __c = null;

    /**
     * Used only to show the final result box; MsgboxAsync is not awaited, so the sub ends right
     * after showing it.
     */
    public B4XViewWrapper.XUI _xui = null;
    
    /**
     * Date text that the resumable sub splits by _starter._vardatumtrenn to build the DATUM value
     * for today's queries.
     */
    public TextInputControlWrapper.TextFieldWrapper _lbl_datum = null;
    public ComboBoxWrapper _spinner1 = null;
	/**
	 * Holds ;-separated entries; read when _feld is vomBerg, both split into parts and passed
	 * whole to _reftoname_3.
	 */
	public TextInputControlWrapper.TextFieldWrapper _lbl_vomberg = null;
	/**
	 * Holds ;-separated entries; read the same way when _feld is zumBerg.
	 */
	public TextInputControlWrapper.TextFieldWrapper _lbl_zumberg = null;
	/**
	 * Shared between steps: each query is written here before _countcalls or a read runs, so after
	 * the sub it holds the last, grouped contest query.
	 */
	public String _query = "";
	/**
	 * Parts of the date text, indexed by the _starter year, month and day positions.
	 */
	public String[] _datumsplit = null;
	public main _main = null;
	public servicemodul _servicemodul = null;
	public starter _starter = null;
	public dbutils _dbutils = null;
	public b4xpages _b4xpages = null;
    
	/** Counts the worked stations for a summit field: all of them, per band, per reference and today. */
	public static class ResumableSub_CountGearbeitet_new extends BA.ResumableSub {
		/**
		 * Page that supplies the text fields, the modules and the shared _query.
		 */
		b4xmainpage parent;
		/**
		 * Column name put unchanged into every LIKE term and also the switch key in state 1; it
		 * and _vartitel are never assigned in resume, so they must be set before the first call.
		 */
		String _feld;
		/**
		 * Title of the result message box when counts were found.
		 */
		String _vartitel;
		String _varpfad = "";
		String _vardatei = "";
		String _varberg = "";
		String _varbergorg = "";
		String _varbergorg_2 = "";
		String _varbergnew = "";
		String _varbergnew_2 = "";
		String _varbergreferenz = "";
		/**
		 * Per-band counts of calls matching any term, keyed by the band name after _qrg_band
		 * mapping; a B4X Map keeps insertion order, so the message lists bands in sorted band-list
		 * order.
		 */
		Map _varcount_all = null;
		/**
		 * Per-band counts for the reference term alone, filled only when _varbergreferenz is not
		 * empty.
		 */
		Map _varcount_ref = null;
		Map _varcount_berg2 = null;
		int _varcount_temp = 0;
		/**
		 * _varcount_uniqe counts calls for the reference term alone and _varcount_uniqe_all counts
		 * calls for all terms; both come from _countcalls.
		 */
		int _varcount_uniqe = 0;
		int _varcount_uniqe_all = 0;
		int _varcount_call_ref = 0;
		String _varbergtitel = "";
		String _query_temp = "";
		String _reftoname = "";
		SQL _sql_c = null;
		/**
		 * Collects the whole message text; its length decides in the last step whether the counts
		 * or the nothing-found text is shown.
		 */
		StringBuilderWrapper _sb_msg = null;
		String[] _var_bergref = null;
		int _x = 0;
		int _z = 0;
		/**
		 * Holds the WHERE clause with its parenthesis left open; later steps copy it or append
		 * different closings.
		 */
		StringBuilderWrapper _sb_b = null;
		List _bandliste_source = null;
		String _spinner1_item = "";
		List _listereferenz = null;
		List _bandliste = null;
		int _i = 0;
		String _varband = "";
		StringBuilderWrapper _sb_q = null;
		String _vartoband = "";
		boolean _varcount_diff = false;
		String _vardatum = "";
		int _varcount_uniqe_td = 0;
		anywheresoftware.b4j.objects.SQL.ResultSetWrapper _cur = null;
		StringBuilderWrapper _sb = null;
		/**
		 * Each step/limit pair is fixed when its For loop starts, so the bound is the array, list
		 * or map size at that moment.
		 */
		int step42;
		int limit42;
		int step62;
		int limit62;
		int step117;
		int limit117;
		int step127;
		int limit127;
		int step180;
		int limit180;
		int step186;
		int limit186;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        // Runs states until one returns to wait: each case sets the next state before working,
        // break moves on to it, and return leaves until Sleep or WaitFor calls resume again with
        // the awaited result.
        while (true) {
            switch (state){
                // State -1 means finished; any later resume returns at once.
                case -1:
    return;

case 0:
this.state = 1;
parent.__c.LogImpl("74259841","Count gearbeitet",0);
parent.__c.LogImpl("74259842","Feld: "+_feld,0);
parent.__c.LogImpl("74259843","Vom: "+parent._lbl_vomberg.getText(),0);
parent.__c.LogImpl("74259844","Zum: "+parent._lbl_zumberg.getText(),0);
_varpfad = "";
_vardatei = "";
_varberg = "";
_varbergorg = "";
_varbergorg_2 = "";
_varbergnew = "";
_varbergnew_2 = "";
_varbergreferenz = "";
// Fresh maps and builder on every start, so counts from an earlier run never carry over.
_varcount_all = new Map();
_varcount_ref = new Map();
_varcount_berg2 = new Map();
_varcount_temp = (int) (0);
_varcount_uniqe = (int) (0);
_varcount_uniqe_all = (int) (0);
_varcount_call_ref = (int) (0);
_varbergtitel = "";
_query_temp = "";
_reftoname = "";
// The SQL object is only created here; it is opened in state 17 once the log file is known to
// exist.
_sql_c = new SQL();
_varcount_all.Initialize();
_varcount_all.Clear();
_varcount_ref.Initialize();
_varcount_ref.Clear();
_varcount_berg2.Initialize();
_varcount_berg2.Clear();
_sb_msg = new StringBuilderWrapper();
_sb_msg.Initialize();
_reftoname = "";
parent.__c.LogImpl("74259874","A",0);
parent.__c.LogImpl("74259875","B: "+parent.__c.SmartStringFormatter("",_reftoname.length())+"",0);
parent.__c.LogImpl("74259876","C: "+parent.__c.SmartStringFormatter("",_reftoname)+"",0);
_varberg = "";
if (true) break;

case 1:
//select
this.state = 6;
// Only vomBerg and zumBerg select a text field to split; _feld picks both the field and the
// queried column.
switch (BA.switchObjectToInt(_feld,"vomBerg","zumBerg")) {
case 0: {
this.state = 3;
break; }
case 1: {
this.state = 5;
break; }
}
if (true) break;

case 3:
this.state = 6;
// Entries are split on ';' only; the whole text, not the parts, goes to _reftoname_3.
_var_bergref = parent.__c.Regex.Split(";",parent._lbl_vomberg.getText());
parent.__c.WaitFor("complete", ba, this, parent._servicemodul._reftoname_3(parent._lbl_vomberg.getText()));
// The state is set to 188 before returning, so the next resume, fired by the complete event, reads
// the name from result[0].
this.state = 188;
return;
case 188:
this.state = 6;
_reftoname = (String) result[0];
parent.__c.LogImpl("74259883",_reftoname,0);
if (true) break;

case 5:
this.state = 6;
_var_bergref = parent.__c.Regex.Split(";",parent._lbl_zumberg.getText());
parent.__c.WaitFor("complete", ba, this, parent._servicemodul._reftoname_3(parent._lbl_zumberg.getText()));
this.state = 189;
return;
case 189:
this.state = 6;
_reftoname = (String) result[0];
if (true) break;

case 6:
this.state = 7;
parent.__c.LogImpl("74259889","var_BergRef.lengt: "+BA.NumberToString(_var_bergref.length),0);
if (true) break;

case 7:
//for
this.state = 10;
step42 = 1;
// Runs from 0 to length-1, so an empty array skips the loop.
limit42 = (int) (_var_bergref.length-1);
_x = (int) (0) ;
this.state = 190;
if (true) break;

case 190:
this.state = 10;
if ((step42 > 0 && _x <= limit42) || (step42 < 0 && _x >= limit42)) this.state = 9;
if (true) break;

case 191:
this.state = 190;
_x = ((int)(0 + _x + step42)) ;
if (true) break;

case 9:
this.state = 191;
parent.__c.LogImpl("74259891",""+parent.__c.SmartStringFormatter("",_x)+": "+parent.__c.SmartStringFormatter("",_var_bergref[_x])+"",0);
if (true) break;

case 10:
//if
this.state = 182;
// Without parts the sub goes straight to the message step with an empty builder.
if (_var_bergref.length>0) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
parent.__c.LogImpl("74259895","A1",0);
// The file name comes from _gendateiname and the folder from the log view page, so the counts read
// that page's current log file.
_vardatei = parent._servicemodul._gendateiname();
_varpfad = parent._main._page_logview._varlogtoload_pfad;
parent.__c.LogImpl("74259899","A2:\n"+parent.__c.SmartStringFormatter("",_varpfad)+"\n"+parent.__c.SmartStringFormatter("",_vardatei)+"",0);
if (true) break;

case 13:
//if
this.state = 181;
// A missing file gives a message naming the entry (when _reftoname found a name) plus the
// no-entries text, and no query runs.
if (!parent.__c.File.Exists(_varpfad,_vardatei)) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 181;
parent.__c.LogImpl("74259903","M1",0);
_sb_msg.Append(_reftoname).Append(parent.__c.CRLF);
_sb_msg.Append("Keine Einträge vorhanden");
if (true) break;

case 17:
this.state = 18;
parent.__c.LogImpl("74259908","Count: \""+parent.__c.SmartStringFormatter("",_varpfad)+", "+parent.__c.SmartStringFormatter("",_vardatei)+"",0);
// False means the database is opened only if it already exists and is not created.
_sql_c.InitializeSQLite(_varpfad,_vardatei,parent.__c.False);
// The variant slots are cleared right before sorting; a later part of the same kind overwrites an
// earlier one.
_varbergorg = "";
_varbergnew = "";
_varbergorg_2 = "";
_varbergnew_2 = "";
_varbergreferenz = "";
if (true) break;

case 18:
//for
this.state = 35;
step62 = 1;
limit62 = (int) (_var_bergref.length-1);
_z = (int) (0) ;
this.state = 192;
if (true) break;

case 192:
this.state = 35;
if ((step62 > 0 && _z <= limit62) || (step62 < 0 && _z >= limit62)) this.state = 20;
if (true) break;

case 193:
this.state = 192;
_z = ((int)(0 + _z + step62)) ;
if (true) break;

case 20:
this.state = 21;
// Parts are trimmed, so 'A ; B' gives 'A' and 'B'.
_varberg = _var_bergref[_z].trim();
parent.__c.LogImpl("74259919",""+parent.__c.SmartStringFormatter("",_z)+": "+parent.__c.SmartStringFormatter("",_varberg)+"",0);
if (true) break;

case 21:
//if: umlaut spelling, umlaut-free spelling, reference, WWFF/COTA or plain name
this.state = 34;
// The checks run in order: a part with an umlaut never reaches the reference test, even if it also
// has '/' and '-'.
if (_varberg.contains("ö") || _varberg.contains("ä") || _varberg.contains("ü") || _varberg.contains("ß")) { 
this.state = 23;
}else 
{ if (_varberg.contains("ae") || _varberg.contains("oe") || _varberg.contains("ue")) { 
this.state = 25;
}else if(_varberg.contains("/") && _varberg.contains("-")) { 
this.state = 27;
}else if(parent._servicemodul._chk_ref(_varberg).equals("WWFF") && _var_bergref.length>1) { 
this.state = 29;
}else if(parent._servicemodul._chk_ref(_varberg).equals("COTA") && _var_bergref.length>1) { 
this.state = 31;
}else {
this.state = 33;
}}
if (true) break;

case 23:
this.state = 34;
parent.__c.LogImpl("74259921","Replace äöü->",0);
// Example: 'Großer Arber' gives _varbergnew 'Grosser Arber' while _varbergorg keeps the original,
// so both spellings are searched.
_varbergnew = _varberg.replace("ä","ae").replace("ö","oe").replace("ü","ue").replace("ß","ss");
_varbergorg = _varberg;
if (true) break;

case 25:
this.state = 34;
parent.__c.LogImpl("74259925","Replace ->äöü",0);
// Example: 'Hoelle' gives _varbergnew_2 'Hölle' while _varbergorg_2 keeps 'Hoelle', so both
// spellings are searched.
_varbergnew_2 = _varberg.replace("ae","ä").replace("oe","ö").replace("ue","ü");
_varbergorg_2 = _varberg;
if (true) break;

case 27:
this.state = 34;
parent.__c.LogImpl("74259929","Ref gefunden",0);
_varbergreferenz = _varberg;
if (true) break;

case 29:
this.state = 34;
parent.__c.LogImpl("74259932","WWFF erkannt, soll nicht gezählt werden, außer es ist Solo",0);
if (true) break;

case 31:
this.state = 34;
parent.__c.LogImpl("74259934","COTA erkannt, soll nicht gezählt werden, außer es ist Solo",0);
if (true) break;

case 33:
this.state = 34;
parent.__c.LogImpl("74259936","else org",0);
_varbergorg = _varberg;
if (true) break;

case 34:
this.state = 193;
if (true) break;

case 35:
//if
this.state = 40;
// Without a reference the plain name stands in, so the reference, unique and today counts use it.
if (_varbergreferenz.equals("")) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 40;
_varbergreferenz = _varbergorg;
if (true) break;

case 40:
this.state = 41;
parent.__c.LogImpl("74259943","\nvarBergOrg: "+parent.__c.SmartStringFormatter("",_varbergorg)+"\nvarBergNew: "+parent.__c.SmartStringFormatter("",_varbergnew)+"\nvarBergOrg_2: "+parent.__c.SmartStringFormatter("",_varbergorg_2)+"\nvarBergNew_2: "+parent.__c.SmartStringFormatter("",_varbergnew_2)+"\nvarBergReferenz: "+parent.__c.SmartStringFormatter("",_varbergreferenz)+"",0);
if (true) break;

case 41:
//if
this.state = 180;
// With no term to search, no query runs and the nothing-found text is shown; _varbergnew_2 stands
// for the umlaut-free pair, since both halves are always set together.
if (!(_varbergorg.equals("") && _varbergreferenz.equals("") && _varbergnew_2.equals(""))) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
_sb_b = new StringBuilderWrapper();
_sb_b.Initialize();
// The parenthesis stays open here so each later use can close it with a different suffix.
_sb_b.Append("SELECT UPPER(Call) FROM log WHERE (");
if (true) break;

case 44:
//if
this.state = 57;
if (!_varbergorg.equals("")) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
// _varbergtitel takes the first non-empty of the original, the umlaut-free original and the
// reference; it heads the message when _reftoname is empty.
_varbergtitel = _varbergorg;
_sb_b.Append(_feld);
// Single quotes are doubled so an entry with an apostrophe stays inside the SQL string literal.
_sb_b.Append(" LIKE '%").Append(_varbergorg.replace("'","''")).Append("%'");
if (true) break;

case 47:
//if
this.state = 56;
if (!_varbergnew.equals("")) { 
this.state = 49;
}if (true) break;

case 49:
this.state = 50;
if (true) break;

case 50:
//if
this.state = 55;
// ' OR ' is written only when an earlier term exists, so the clause never starts with OR.
if (!_varbergorg.equals("")) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 55;
_sb_b.Append(" OR ");
if (true) break;

case 55:
this.state = 56;
_sb_b.Append(_feld).Append(" LIKE '%").Append(_varbergnew.replace("'","''")).Append("%'");
if (true) break;

case 56:
this.state = 57;
if (true) break;

case 57:
//if
this.state = 82;
if (!_varbergorg_2.equals("")) { 
this.state = 59;
}if (true) break;

case 59:
this.state = 60;
if (true) break;

case 60:
//if
this.state = 65;
if (_varbergtitel.equals("")) { 
this.state = 62;
}if (true) break;

case 62:
this.state = 65;
_varbergtitel = _varbergorg_2;
if (true) break;

case 65:
this.state = 66;
if (true) break;

case 66:
//if
this.state = 71;
if (!_varbergorg.equals("")) { 
this.state = 68;
}if (true) break;

case 68:
this.state = 71;
_sb_b.Append(" OR ");
if (true) break;

case 71:
this.state = 72;
_sb_b.Append(_feld).Append(" LIKE '%").Append(_varbergorg_2.replace("'","''")).Append("%'");
if (true) break;

case 72:
//if
this.state = 81;
if (!_varbergnew_2.equals("")) { 
this.state = 74;
}if (true) break;

case 74:
this.state = 75;
if (true) break;

case 75:
//if
this.state = 80;
// The umlaut form needs a separator if either original spelling was already written.
if (!(_varbergorg.equals("") && _varbergorg_2.equals(""))) { 
this.state = 77;
}if (true) break;

case 77:
this.state = 80;
_sb_b.Append(" OR ");
if (true) break;

case 80:
this.state = 81;
_sb_b.Append(_feld).Append(" LIKE '%").Append(_varbergnew_2.replace("'","''")).Append("%'");
if (true) break;

case 81:
this.state = 82;
if (true) break;

case 82:
//if
this.state = 97;
if (!_varbergreferenz.equals("")) { 
this.state = 84;
}if (true) break;

case 84:
this.state = 85;
if (true) break;

case 85:
//if
this.state = 90;
if (_varbergtitel.equals("")) { 
this.state = 87;
}if (true) break;

case 87:
this.state = 90;
_varbergtitel = _varbergreferenz;
if (true) break;

case 90:
this.state = 91;
if (true) break;

case 91:
//if
this.state = 96;
// The reference term needs a separator if the original or the umlaut form was written; the
// reference may repeat _varbergorg, which only adds a duplicate OR term.
if (!(_varbergorg.equals("") && _varbergnew_2.equals(""))) { 
this.state = 93;
}if (true) break;

case 93:
this.state = 96;
_sb_b.Append(" OR ");
if (true) break;

case 96:
this.state = 97;
// Example with 'Großer Arber;AB/CD-123' and vomBerg: the clause is now SELECT UPPER(Call) FROM log
// WHERE (vomBerg LIKE '%Großer Arber%' OR vomBerg LIKE '%Grosser Arber%' OR vomBerg LIKE
// '%AB/CD-123%' with the parenthesis still open.
_sb_b.Append(_feld).Append(" LIKE '%").Append(_varbergreferenz.replace("'","''")).Append("%' ");
if (true) break;

case 97:
this.state = 98;
// Closes the parenthesis on a copy and turns the select into DISTINCT Band, giving the bands that
// have matching calls; _sb_b itself is left unchanged.
parent._query = _sb_b.ToString().replace(" %","%").replace("UPPER(Call)"," DISTINCT Band")+")";
parent.__c.LogImpl("74259982","Query: "+parent._query,0);
_bandliste_source = new List();
// The rows returned by _executememorytable_1 for that query become the starting band list.
_bandliste_source.Initialize2(parent._dbutils._executememorytable_1(_sql_c,parent._query,(String[])(parent.__c.Null),0));
if (true) break;

case 98:
//for: add the bands of the band selector that are not in the log yet
this.state = 105;
step117 = 1;
// Band names come from the band selector of the main page, found through _b4xpages; the bound is
// its item count when the loop starts.
limit117 = (int) (parent._b4xpages._mainpage()._spinner1.getItems().getSize()-1);
_z = (int) (0) ;
this.state = 194;
if (true) break;

case 194:
this.state = 105;
if ((step117 > 0 && _z <= limit117) || (step117 < 0 && _z >= limit117)) this.state = 100;
if (true) break;

case 195:
this.state = 194;
_z = ((int)(0 + _z + step117)) ;
if (true) break;

case 100:
this.state = 101;
_spinner1_item = BA.ObjectToString(parent._b4xpages._mainpage()._spinner1.getItems().Get(_z));
if (true) break;

case 101:
//if
this.state = 104;
// Only names not already in the list are added, so each selector band appears once and bands
// without log entries are still queried and listed.
if (_bandliste_source.IndexOf((Object)(_spinner1_item))==-1) { 
this.state = 103;
}if (true) break;

case 103:
this.state = 104;
_bandliste_source.Add((Object)(_spinner1_item));
if (true) break;

case 104:
this.state = 195;
if (true) break;

case 105:
this.state = 106;
_listereferenz = new List();
// Fixed order handed to _sortlistbyref; the sorted list decides the order of the per-band lines.
_listereferenz.Initialize2(parent.__c.ArrayToList(new String[]{"2m","70cm","23cm","13cm","9cm","6cm","3cm","1,2cm","6mm","4mm","6m","10m","12m","15m","17m","20m","30m","40m","60m","80m","160m"}));
_bandliste = new List();
_bandliste.Initialize2(parent._servicemodul._sortlistbyref(_bandliste_source,_listereferenz));
if (true) break;

case 106:
//for
this.state = 131;
step127 = 1;
limit127 = (int) (_bandliste.getSize()-1);
_i = (int) (0) ;
this.state = 196;
if (true) break;

case 196:
this.state = 131;
if ((step127 > 0 && _i <= limit127) || (step127 < 0 && _i >= limit127)) this.state = 108;
if (true) break;

case 197:
this.state = 196;
_i = ((int)(0 + _i + step127)) ;
if (true) break;

case 108:
this.state = 109;
_varband = BA.ObjectToString(_bandliste.Get(_i));
parent.__c.LogImpl("74260005","------",0);
parent.__c.LogImpl("74260006","Band: "+_varband,0);
_sb_q = new StringBuilderWrapper();
_sb_q.Initialize();
_sb_q.Append(_sb_b.ToString());
// Works on a copy of the clause closed with a band filter, so _sb_b stays open for the next band.
_sb_q.Append(") AND Band = '"+_varband+"'");
parent._query = _sb_q.ToString().replace(" %","%");
parent.__c.LogImpl("74260015","Query: "+parent._query,0);
_vartoband = "";
if (true) break;

case 109:
//if
this.state = 114;
// Names containing an m after lowercasing, such as '2m' or '70cm', are used as keys unchanged;
// others go through _qrg_band first.
if (_varband.toLowerCase().contains("m")) { 
this.state = 111;
}else {
this.state = 113;
}if (true) break;

case 111:
this.state = 114;
_vartoband = _varband;
if (true) break;

case 113:
this.state = 114;
_vartoband = parent._servicemodul._qrg_band(_varband);
if (true) break;

case 114:
this.state = 115;
parent.__c.LogImpl("74260023","varToBand: "+_vartoband,0);
_varcount_temp = parent._countcalls(_sql_c,parent._query);
parent.__c.LogImpl("74260026","2 - varCount_temp: "+BA.NumberToString(_varcount_temp),0);
if (true) break;

case 115:
//if
this.state = 120;
// Adds to an existing key instead of replacing it, because several band values can map to the same
// key; counts 3 and 4 for one key end as 7.
if (_varcount_all.ContainsKey((Object)(_vartoband))) { 
this.state = 117;
}else {
this.state = 119;
}if (true) break;

case 117:
this.state = 120;
_varcount_all.Put((Object)(_vartoband),(Object)(BA.ObjectToNumber(_varcount_all.Get(_vartoband))+_varcount_temp));
if (true) break;

case 119:
this.state = 120;
_varcount_all.Put((Object)(_vartoband),(Object)(_varcount_temp));
if (true) break;

case 120:
this.state = 121;
parent.__c.LogImpl("74260032","3 - Count All: "+BA.ObjectToString(_varcount_all.Get(_vartoband)),0);
if (true) break;

case 121:
//if
this.state = 130;
// Reference-only counts need a reference; without one _varcount_ref stays empty and its section is
// skipped.
if (!_varbergreferenz.equals("")) { 
this.state = 123;
}if (true) break;

case 123:
this.state = 124;
_query_temp = "SELECT UPPER(Call) FROM log WHERE "+_feld+" LIKE '%"+_varbergreferenz.replace("'","''")+"%' AND Band = '"+_varband+"'";
parent._query = _query_temp.replace(" %","%");
parent.__c.LogImpl("74260039","Query Referenz: "+parent._query,0);
_varcount_temp = parent._countcalls(_sql_c,parent._query);
if (true) break;

case 124:
//if
this.state = 129;
if (_varcount_ref.ContainsKey((Object)(_vartoband))) { 
this.state = 126;
}else {
this.state = 128;
}if (true) break;

case 126:
this.state = 129;
_varcount_ref.Put((Object)(_vartoband),(Object)(BA.ObjectToNumber(_varcount_ref.Get(_vartoband))+_varcount_temp));
if (true) break;

case 128:
this.state = 129;
_varcount_ref.Put((Object)(_vartoband),(Object)(_varcount_temp));
if (true) break;

case 129:
this.state = 130;
if (true) break;

case 130:
this.state = 197;
if (true) break;

case 131:
this.state = 132;
parent.__c.LogImpl("74260050","------",0);
// This result, together with a non-empty _varcount_ref, decides whether the reference-only section
// is shown.
_varcount_diff = parent._servicemodul._comp_map(_varcount_all,_varcount_ref);
parent.__c.LogImpl("74260054","Count diff: "+BA.ObjectToString(_varcount_diff),0);
parent.__c.LogImpl("74260057","erstelle Ausgabe_GMA",0);
if (true) break;

case 132:
//if
this.state = 137;
// The heading is the name from _reftoname_3 if one was found, otherwise the title term.
if (_reftoname.length()>0) { 
this.state = 134;
}else {
this.state = 136;
}if (true) break;

case 134:
this.state = 137;
_sb_msg.Append(_reftoname+BA.ObjectToString(parent.__c.Chr((int) (10))));
if (true) break;

case 136:
this.state = 137;
_sb_msg.Append(_varbergtitel+BA.ObjectToString(parent.__c.Chr((int) (10))));
if (true) break;

case 137:
this.state = 138;
parent.__c.LogImpl("74260067","2: "+_sb_msg.ToString(),0);
_sb_msg.Append(BA.ObjectToString(parent.__c.Chr((int) (10))));
if (true) break;

case 138:
//if
this.state = 141;
if (!_varbergreferenz.equals("")) { 
this.state = 140;
}if (true) break;

case 140:
this.state = 141;
_sb_msg.Append(parent._main._loc._localize("txt_Count_alle"));
_sb_msg.Append(BA.ObjectToString(parent.__c.Chr((int) (10))));
if (true) break;

case 141:
this.state = 142;
parent.__c.LogImpl("74260074","3: "+_sb_msg.ToString(),0);
if (true) break;

case 142:
//for
this.state = 145;
step180 = 1;
limit180 = (int) (_varcount_all.getSize()-1);
_x = (int) (0) ;
this.state = 198;
if (true) break;

case 198:
this.state = 145;
if ((step180 > 0 && _x <= limit180) || (step180 < 0 && _x >= limit180)) this.state = 144;
if (true) break;

case 199:
this.state = 198;
_x = ((int)(0 + _x + step180)) ;
if (true) break;

case 144:
this.state = 199;
// NumberFormat with at least 1 integer digit and 0 fraction digits shows a count of 7 as '7' and 0
// as '0'.
_sb_msg.Append(BA.ObjectToString(_varcount_all.GetKeyAt(_x))+": "+parent.__c.NumberFormat(BA.ObjectToNumber(_varcount_all.GetValueAt(_x)),(int) (1),(int) (0))+"\n");
if (true) break;

case 145:
//if
this.state = 152;
if (_varcount_diff && _varcount_ref.getSize()>0) { 
this.state = 147;
}if (true) break;

case 147:
this.state = 148;
_sb_msg.Append(parent.__c.CRLF+_varbergreferenz+parent.__c.CRLF+parent._main._loc._localize("txt_Count_only_ref")+parent.__c.CRLF);
if (true) break;

case 148:
//for
this.state = 151;
step186 = 1;
limit186 = (int) (_varcount_ref.getSize()-1);
_x = (int) (0) ;
this.state = 200;
if (true) break;

case 200:
this.state = 151;
if ((step186 > 0 && _x <= limit186) || (step186 < 0 && _x >= limit186)) this.state = 150;
if (true) break;

case 201:
this.state = 200;
_x = ((int)(0 + _x + step186)) ;
if (true) break;

case 150:
this.state = 201;
_sb_msg.Append(BA.ObjectToString(_varcount_ref.GetKeyAt(_x))+": "+BA.ObjectToString(_varcount_ref.GetValueAt(_x))+"\n");
if (true) break;

case 151:
this.state = 152;
if (true) break;

case 152:
//if
this.state = 155;
if (!_varbergreferenz.equals("")) { 
this.state = 154;
}if (true) break;

case 154:
this.state = 155;
parent._query = "SELECT UPPER(Call) FROM log WHERE "+_feld+" LIKE '%"+_varbergreferenz.replace("'","''")+"%'";
parent.__c.LogImpl("74260092","Query Unique: "+parent._query,0);
// Counts calls for the reference term over all bands; the value stays 0 when there is no
// reference.
_varcount_uniqe = parent._countcalls(_sql_c,parent._query);
if (true) break;

case 155:
this.state = 156;
// Unlike the earlier copies, this appends to _sb_b itself, so the GROUP BY query built later
// already has its closing parenthesis; this step must run before that one.
_sb_b.Append(")");
parent._query = _sb_b.ToString().replace(" %","%");
parent.__c.LogImpl("74260098","Query Unique All: "+parent._query,0);
_varcount_uniqe_all = parent._countcalls(_sql_c,parent._query);
_sb_msg.Append(parent.__c.CRLF);
if (true) break;

case 156:
//if
this.state = 161;
// Both unique counts are shown only if they differ and the reference count is positive: with 12
// and 9 two lines appear, with 9 and 9 only the all-terms count.
if (_varcount_uniqe!=_varcount_uniqe_all && _varcount_uniqe>0) { 
this.state = 158;
}else {
this.state = 160;
}if (true) break;

case 158:
this.state = 161;
_sb_msg.Append((parent._main._loc._localize("txt_Count_Unique_All"))+" "+BA.NumberToString(_varcount_uniqe_all)+"\n");
_sb_msg.Append((parent._main._loc._localize("txt_Count_Unique"))+" "+BA.NumberToString(_varcount_uniqe));
if (true) break;

case 160:
this.state = 161;
_sb_msg.Append((parent._main._loc._localize("txt_Count_Unique_E"))+" "+BA.NumberToString(_varcount_uniqe_all));
if (true) break;

case 161:
//if: save mode 3 stores no date, so the counts for today are skipped
this.state = 171;
if (parent._main._setuppage._spinnersavemode._getselectedindex()!=3) { 
this.state = 163;
}if (true) break;

case 163:
this.state = 164;
// The separator is prefixed with a backslash so the regex split matches it literally.
parent._datumsplit = parent.__c.Regex.Split("\\"+parent._starter._vardatumtrenn,parent._lbl_datum.getText());
// The parts are joined in year, month, day order using the _starter positions; with separator '.'
// and positions 2, 1, 0, the text D.M.Y becomes YMD.
_vardatum = parent._datumsplit[parent._starter._vardatumposy]+parent._datumsplit[parent._starter._vardatumposm]+parent._datumsplit[parent._starter._vardatumposd];
parent._query = "SELECT UPPER(Call) FROM log WHERE "+_feld+" LIKE '%"+_varbergreferenz.replace("'","''")+"%' AND DATUM = '"+_vardatum+"'";
parent.__c.LogImpl("74260114","Query Unique Ref Today: "+parent._query,0);
_varcount_uniqe_td = parent._countcalls(_sql_c,parent._query);
parent._query = "SELECT COUNT(Call) FROM log WHERE "+_feld+" LIKE '%"+_varbergreferenz.replace("'","''")+"%' AND DATUM = '"+_vardatum+"'";
parent.__c.LogImpl("74260118","Query Ref all QSOs Today: "+parent._query,0);
// The single COUNT result comes back as a string and is parsed through double to int.
_varcount_call_ref = (int) ((Double.parseDouble(_sql_c.ExecQuerySingleResult(parent._query))));
if (true) break;

case 164:
//if
this.state = 167;
// Today's unique count is added only when it is positive and differs from the overall reference
// count.
if (_varcount_uniqe_td!=_varcount_uniqe && _varcount_uniqe_td>0) { 
this.state = 166;
}if (true) break;

case 166:
this.state = 167;
_sb_msg.Append(parent.__c.CRLF);
_sb_msg.Append(""+parent.__c.SmartStringFormatter("",parent._main._loc._localize("txt_Count_Unique"))+" "+parent.__c.SmartStringFormatter("",parent._main._loc._localize("txt_Heute"))+": "+parent.__c.SmartStringFormatter("",_varcount_uniqe_td)+"");
if (true) break;

case 167:
//if
this.state = 170;
if (_varcount_call_ref>0) { 
this.state = 169;
}if (true) break;

case 169:
this.state = 170;
_sb_msg.Append(parent.__c.CRLF);
_sb_msg.Append(""+parent.__c.SmartStringFormatter("",parent._main._loc._localize("txt_Count_Alle_from_ref"))+" "+parent.__c.SmartStringFormatter("",parent._main._loc._localize("txt_Heute"))+": "+parent.__c.SmartStringFormatter("",_varcount_call_ref)+"");
if (true) break;

case 170:
this.state = 171;
if (true) break;

case 171:
this.state = 172;
_sb_b.Append(" GROUP by Band");
// Builds SELECT Band, count(*) FROM log WHERE length(Send) > 3 AND DATUM = '<date>' AND (terms)
// GROUP by Band; in save mode 3 _vardatum is still empty, so the date compared is ''.
parent._query = _sb_b.ToString().replace(" %","%").replace("UPPER(Call)","Band, count(*)").replace("WHERE","WHERE length(Send) > 3 AND DATUM = '"+_vardatum+"' AND");
parent.__c.LogImpl("74260136",parent._query,0);
_cur = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_cur = _sql_c.ExecQuery(parent._query);
_sb = new StringBuilderWrapper();
_sb.Initialize();
if (true) break;

case 172:
//do while
this.state = 175;
// Reads one row per band into _sb as 'band: count' lines until NextRow returns false.
if (_cur.NextRow()) { 
this.state = 174;
}if (true) break;

case 174:
this.state = 172;
_sb.Append(_cur.GetString2((int) (0))).Append(": ").Append(_cur.GetString2((int) (1))).Append("\n");
if (true) break;

case 175:
this.state = 176;
_cur.Close();
parent.__c.LogImpl("74260145",_sb.ToString(),0);
if (true) break;

case 176:
//if
this.state = 179;
// The contest section is added only when the grouped query returned rows.
if (_sb.getLength()>0) { 
this.state = 178;
}if (true) break;

case 178:
this.state = 179;
_sb_msg.Append(parent.__c.CRLF);
_sb_msg.Append(parent.__c.CRLF);
_sb_msg.Append("Contest QSO's:").Append(parent.__c.CRLF);
_sb_msg.Append(_sb.ToString());
if (true) break;

case 179:
this.state = 180;
// Short pauses around Close; each Sleep sets the resume state before returning, so work continues
// in state 202 and then in 203.
parent.__c.Sleep(ba,this,(int) (100));
this.state = 202;
return;
case 202:
this.state = 180;
_sql_c.Close();
parent.__c.Sleep(ba,this,(int) (300));
this.state = 203;
return;
case 203:
this.state = 180;
if (true) break;

case 180:
this.state = 181;
if (true) break;

case 181:
this.state = 182;
if (true) break;

case 182:
//if
this.state = 187;
// A builder of one character or less counts as empty and gives the nothing-found message instead.
if (_sb_msg.getLength()>1) { 
this.state = 184;
}else {
this.state = 186;
}if (true) break;

case 184:
this.state = 187;
parent.__c.LogImpl("74260160","M2",0);
parent._xui.MsgboxAsync(ba,_sb_msg.ToString(),_vartitel);
if (true) break;

case 186:
this.state = 187;
parent.__c.LogImpl("74260163","M3",0);
parent._xui.MsgboxAsync(ba,parent._main._loc._localize("txt_Count_nix"),parent._main._loc._localize("txt_Count_nix_T"));
if (true) break;

case 187:
this.state = -1;
if (true) break;

            }
        }
        
    }
	}
}

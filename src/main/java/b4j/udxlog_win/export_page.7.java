/*
 * Exports the rows of the log table into a semicolon-separated text file. The work runs as a
 * resumable state machine, so it can pause with Sleep without blocking the caller. The query is
 * built from starter._varfilter and the page's _varsort, then loaded into memory through dbutils.
 * The file gets a header line first and then one line per row; two Locator columns can be added by
 * looking references up in starter._liste_gma. The page fields hold the shared state: _sql_exp,
 * _writer and _lbl_export_phat must be usable before the export starts, and _err_pos, _varfehler
 * and _finish_count report the outcome. Every path ends in _export_fertig, including failures.
 */
package b4j.udxlog_win;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;

public class export_page extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public SQL _sql_exp = null;
    public File.TextWriterWrapper _writer = null;
    /**
     * Set to 1 before the query runs and to 2 once the file name is known, so it shows how far the
     * export got when an error was caught.
     */
    public byte _err_pos = 0;
    /**
     * Set True by the catch state; nothing in this file resets it, so it keeps its value between
     * exports.
     */
    public boolean _varfehler = false;
    /**
     * Receives the number of fetched rows after writing, so it is 0 for an empty result and stays
     * unchanged if the fetch throws.
     */
    public int _finish_count = 0;
    /**
     * Built as _getdateiname() plus ".csv". The file is opened with append set to True, so an
     * existing file of that name is extended and not replaced.
     */
    public String _exdatei = "";
    /**
     * Used as the ORDER BY clause only when it is longer than one character.
     */
    public String _varsort = "";
    /**
     * When True, the header and every row end with two extra Locator columns.
     */
    public boolean _chk_locator = false;
    /**
     * Its text is the folder the CSV file is written into.
     */
    public LabelWrapper _lbl_export_phat = null;
    /**
     * The filter is applied only when this is True and starter._varfilter is longer than one
     * character.
     */
    public boolean _chk_usefilter_checked = false;
    public servicemodul _servicemodul = null;
    public starter _starter = null;
    public dbutils _dbutils = null;

    /**
     * Keeps the export's locals between pauses. state names the next step to run and catchState
     * the step to jump to when an exception occurs; loops are spread over several states that
     * share the step/limit counters.
     */
    public static class ResumableSub_CSVExport_Service extends BA.ResumableSub {
        public ResumableSub_CSVExport_Service(b4j.udxlog_win.export_page parent) {
            this.parent = parent;
        }
        b4j.udxlog_win.export_page parent;
        anywheresoftware.b4a.objects.collections.List _liste_in = null;
        String _varvomberg = "";
        String _varzumberg = "";
        String _vardatum = "";
        String _varkommentar = "";
        anywheresoftware.b4a.keywords.StringBuilderWrapper _query_export = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _vartowrite = null;
        int _i = 0;
        String[] _varstr = null;
        int _x = 0;
        String[] _var_v_bergref = null;
        String _var_v_bergref_found = "";
        String[] _var_z_bergref = null;
        String _var_z_bergref_found = "";
        int _s = 0;
        /**
         * Bounds of the four loops: the rows, the trailing fields from index 11, and the two split
         * reference lists.
         */
        int step41;
        int limit41;
        int step60;
        int limit60;
        int step79;
        int limit79;
        int step89;
        int limit89;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                switch (state) {
                    case -1:
                        return;

                    case 0:
this.state = 1;
__c_log(parent, "798107393", "CSVExport_Service");
_liste_in = new anywheresoftware.b4a.objects.collections.List();
_varvomberg = "";
_varzumberg = "";
_vardatum = "";
_varkommentar = "";
_query_export = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_vartowrite = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_query_export.Initialize();
_query_export.Append(("SELECT * FROM log"));
 if (true) break;

case 1:
//if
this.state = 6;
// With the checkbox on, a filter of "x=1" gives "SELECT * FROM log WHERE x=1 COLLATE NOCASE".
// Because COLLATE is appended after the whole filter, it applies only to the last operand of that
// expression.
if (starter._varfilter.length()>1 && parent._chk_usefilter_checked==parent.__c.True) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
_query_export.Append((" WHERE "+starter._varfilter+" COLLATE NOCASE"));
 if (true) break;

case 6:
this.state = 7;

case 7:
//if
this.state = 10;
if (parent._varsort.length()>1) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_query_export.Append((" ORDER BY "+parent._varsort));
 if (true) break;

case 10:
this.state = 11;
parent.__c.LogImpl("798107408","Query CSV: "+_query_export.ToString(),0);
 if (true) break;

case 11:
//try
this.state = 81;
// From here on, any exception during the fetch or the writing jumps to state 80.
this.catchState = 80;
this.state = 13;
 if (true) break;

case 13:
this.state = 14;
this.catchState = 80;
parent._err_pos = (byte) (1);
// Loads the whole result into memory. Each item is later cast to String[], indexed by column
// position.
_liste_in.Initialize2(parent._dbutils._executememorytable(parent._sql_exp,_query_export.ToString(),(String[]) parent.__c.Null,(int) (0)));
parent.__c.LogImpl("798107413","CL_1: "+BA.NumberToString(_liste_in.getSize()),0);
parent._exdatei = parent._getdateiname()+".csv";
parent._err_pos = (byte) (2);
_vartowrite.Initialize();
 if (true) break;

case 14:
//if
this.state = 78;
// On an empty result no file is opened and the writer is not closed; control goes straight to
// state 78.
if (_liste_in.getSize()>0) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
parent._writer.Initialize(parent.__c.File.OpenOutput(parent._lbl_export_phat.getText(),parent._exdatei,parent.__c.True).getObject());
// The header is the ten aliases at indices 0 to 9 followed by three fixed QSL labels, which gives
// thirteen columns.
_vartowrite.Append(starter._colnamealias[(int) (0)]+";");
_vartowrite.Append(starter._colnamealias[(int) (1)]+";");
_vartowrite.Append(starter._colnamealias[(int) (2)]+";");
_vartowrite.Append(starter._colnamealias[(int) (3)]+";");
_vartowrite.Append(starter._colnamealias[(int) (4)]+";");
_vartowrite.Append(starter._colnamealias[(int) (5)]+";");
_vartowrite.Append(starter._colnamealias[(int) (6)]+";");
_vartowrite.Append(starter._colnamealias[(int) (7)]+";");
_vartowrite.Append(starter._colnamealias[(int) (8)]+";");
_vartowrite.Append(starter._colnamealias[(int) (9)]+";");
_vartowrite.Append("QSL Send ;");
_vartowrite.Append("QSL Send Date ;");
_vartowrite.Append("QSL Rcvd Date");
 if (true) break;

case 17:
//if
this.state = 20;
if (parent._chk_locator==parent.__c.True) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
_vartowrite.Append(";Locator ("+starter._colnamealias[(int) (7)]+")");
_vartowrite.Append(";Locator ("+starter._colnamealias[(int) (8)]+")");
 if (true) break;

case 20:
this.state = 21;
// A carriage return is added before WriteLine adds its own line end.
parent._writer.WriteLine(_vartowrite.ToString()+parent.__c.Chr((int) (13)));
 if (true) break;

case 21:
//for
this.state = 77;
this.step41 = 1;
this.limit41 = (int) (_liste_in.getSize()-1);
_i = (int) (0) ;
this.state = 82;
if (true) break;

case 23:
this.state = 24;
// Clears the shared builder so that each row starts empty.
_vartowrite.Remove((int) (0),_vartowrite.getLength());
_varstr = (String[])(_liste_in.Get(_i));
// Semicolons inside columns 8 and 9 become commas so they cannot split the CSV field. The raw
// values are still split on ";" later for the locator lookup.
_varvomberg = _varstr[(int) (8)].replace(";",",");
_varzumberg = _varstr[(int) (9)].replace(";",",");
 if (true) break;

case 24:
//if
this.state = 31;
// An eight-character value in column 1 is reformatted by _datumformatieren; any other length is
// written unchanged.
if (_varstr[(int) (1)].length()==8) { 
this.state = 26;
}
else {
this.state = 28;
}if (true) break;

case 26:
this.state = 31;
_vardatum = parent._servicemodul._datumformatieren(_varstr[(int) (1)]);
 if (true) break;

case 28:
this.state = 31;
_vardatum = _varstr[(int) (1)];
 if (true) break;

case 31:
this.state = 32;
// Writes the date, columns 2 to 7, the adjusted columns 8 and 9, and the comment taken from column
// 10. These ten fields line up with the ten alias headers, and column 0 is never written.
_varkommentar = parent._servicemodul._trenncomment(_varstr[(int) (10)],(byte) (2));
_vartowrite.Append(_vardatum+";");
_vartowrite.Append(_varstr[(int) (2)]+";");
_vartowrite.Append(_varstr[(int) (3)]+";");
_vartowrite.Append(_varstr[(int) (4)]+";");
_vartowrite.Append(_varstr[(int) (5)]+";");
_vartowrite.Append(_varstr[(int) (6)]+";");
_vartowrite.Append(_varstr[(int) (7)]+";");
_vartowrite.Append(_varvomberg+";");
_vartowrite.Append(_varzumberg+";");
_vartowrite.Append(_varkommentar);
 if (true) break;

case 32:
//if
this.state = 49;
// Only rows with more than 13 fields get the QSL part.
if (_varstr.length>13) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
 if (true) break;

case 35:
//try
this.state = 48;
this.catchState = 47;
this.state = 37;
 if (true) break;

case 37:
this.state = 38;
this.catchState = 47;
 if (true) break;

case 38:
//for
this.state = 45;
this.step60 = 1;
this.limit60 = (int) (_varstr.length-1);
// Fields from index 11 to the end that are null, empty or the text "null" in any case become empty
// strings.
_x = (int) (11) ;
this.state = 84;
if (true) break;

case 40:
this.state = 41;
 if (true) break;

case 41:
//if
this.state = 44;
if (_varstr[_x]==null || _varstr[_x].length()==0 || _varstr[_x].toLowerCase().equals("null")) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
_varstr[_x] = "";
 if (true) break;

case 44:
this.state = 85;
 if (true) break;

case 45:
this.state = 48;
 if (true) break;

// If cleaning a field throws, that slot is blanked, the outer handler (80) is restored and writing
// goes on at state 48.
case 47:
this.state = 48;
this.catchState = 80;
_varstr[_x] = "";
 if (true) break;

case 48:
this.state = 49;
this.catchState = 80;
// Writes fields 12, 13 and 14 under the three QSL headers. Field 11 is cleaned but never written.
_vartowrite.Append(";");
_vartowrite.Append(_varstr[(int) (12)]+";");
_vartowrite.Append(_varstr[(int) (13)]+";");
_vartowrite.Append(_varstr[(int) (14)]+";");
 if (true) break;

case 49:
//if
this.state = 76;
if (parent._chk_locator==parent.__c.True) { 
this.state = 51;
}if (true) break;

case 51:
this.state = 52;
// Both raw columns are split on ";". In each list, the first entry that _chkcontgmaref accepts
// ends the search, even when starter._liste_gma lacks it. For "A;B" where A passes the check but
// is not a key, the column stays empty and B is never tried.
_var_v_bergref = parent.__c.Regex.Split(";",_varstr[(int) (8)]);
_var_v_bergref_found = "";
_var_z_bergref = parent.__c.Regex.Split(";",_varstr[(int) (9)]);
_var_z_bergref_found = "";
// This separator comes before the first Locator value, and the one at state 63 comes before the
// second, so both columns are written even when empty.
_vartowrite.Append(";");
 if (true) break;

case 52:
//for
this.state = 63;
this.step79 = 1;
this.limit79 = (int) (_var_v_bergref.length-1);
_s = (int) (0) ;
this.state = 86;
if (true) break;

case 54:
this.state = 55;
 if (true) break;

case 55:
//if
this.state = 62;
if (parent._chkcontgmaref(_var_v_bergref[_s])==parent.__c.True) { 
this.state = 57;
}if (true) break;

case 57:
this.state = 58;
_var_v_bergref_found = _var_v_bergref[_s];
 if (true) break;

case 58:
//if
this.state = 61;
if (starter._liste_gma.ContainsKey((Object)(_var_v_bergref_found))) { 
this.state = 60;
}if (true) break;

case 60:
this.state = 61;
_vartowrite.Append(BA.ObjectToString(starter._liste_gma.Get((Object)(_var_v_bergref_found))));
 if (true) break;

case 61:
// first matching reference found, leave the loop
this.state = 62;
this.state = 63;
 if (true) break;

case 62:
this.state = 87;
 if (true) break;

case 63:
this.state = 64;
_vartowrite.Append(";");
 if (true) break;

case 64:
//for
this.state = 75;
this.step89 = 1;
this.limit89 = (int) (_var_z_bergref.length-1);
_s = (int) (0) ;
this.state = 88;
if (true) break;

case 66:
this.state = 67;
 if (true) break;

case 67:
//if
this.state = 74;
// Same first-accepted-entry rule as the first reference list.
if (parent._chkcontgmaref(_var_z_bergref[_s])==parent.__c.True) { 
this.state = 69;
}if (true) break;

case 69:
this.state = 70;
_var_z_bergref_found = _var_z_bergref[_s];
 if (true) break;

case 70:
//if
this.state = 73;
if (starter._liste_gma.ContainsKey((Object)(_var_z_bergref_found))) { 
this.state = 72;
}if (true) break;

case 72:
this.state = 73;
_vartowrite.Append(BA.ObjectToString(starter._liste_gma.Get((Object)(_var_z_bergref_found))));
 if (true) break;

case 73:
// first matching reference found, leave the loop
this.state = 74;
this.state = 75;
 if (true) break;

case 74:
this.state = 89;
 if (true) break;

case 75:
this.state = 76;
 if (true) break;

case 76:
this.state = 83;
// Ends the row; state 83 then advances _i to the next row.
parent._writer.WriteLine(_vartowrite.ToString()+parent.__c.Chr((int) (13)));
 if (true) break;

case 77:
this.state = 78;
// Reached only on the path where the file was opened.
parent._writer.Close();
 if (true) break;

case 78:
this.state = 81;
parent.__c.LogImpl("798107518","CL_2: "+BA.NumberToString(_liste_in.getSize()),0);
parent._finish_count = _liste_in.getSize();
parent.__c.LogImpl("798107520","CL_3: "+BA.NumberToString(parent._finish_count),0);
// Pauses for 100 ms and returns. The sub resumes at state 90, which closes _sql_exp before
// _export_fertig runs.
parent.__c.Sleep(ba,this,(int) (100));
this.state = 90;
return;

case 80:
this.state = 81;
this.catchState = 0;
// Marks the failure; control then falls into the common finish state 81.
parent._varfehler = parent.__c.True;
 if (true) break;

case 81:
this.state = -1;
this.catchState = 0;
// Runs on both success and failure, so the callee must check _varfehler itself.
parent._export_fertig();
 if (true) break;

case 82:
this.state = 77;
// Loops while _i ≤ size-1; after the last row it goes to state 77 to close the file.
if ((this.step41 > 0 && _i <= this.limit41) || (this.step41 < 0 && _i >= this.limit41)) this.state = 23;
 if (true) break;

case 83:
this.state = 82;
_i = _i + this.step41;
 if (true) break;

case 84:
this.state = 45;
if ((this.step60 > 0 && _x <= this.limit60) || (this.step60 < 0 && _x >= this.limit60)) this.state = 40;
 if (true) break;

case 85:
this.state = 84;
_x = _x + this.step60;
 if (true) break;

case 86:
this.state = 63;
if ((this.step79 > 0 && _s <= this.limit79) || (this.step79 < 0 && _s >= this.limit79)) this.state = 54;
 if (true) break;

case 87:
this.state = 86;
_s = _s + this.step79;
 if (true) break;

case 88:
this.state = 75;
if ((this.step89 > 0 && _s <= this.limit89) || (this.step89 < 0 && _s >= this.limit89)) this.state = 66;
 if (true) break;

case 89:
this.state = 88;
_s = _s + this.step89;
 if (true) break;

case 90:
this.state = 81;
parent._sql_exp.Close();
 if (true) break;

            }
                } catch (Exception e) {
                    // A catchState of 0 means no handler is active, so the exception propagates.
                    // Otherwise the sub jumps to the handler state and records the exception on
                    // ba.
                    if (this.catchState == 0)
                        throw e;
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }

        /**
         * Logs text under the given id with colour 0.
         */
        private static void __c_log(b4j.udxlog_win.export_page parent, String id, String text) {
            parent.__c.LogImpl(id, text, 0);
        }
    }
public void _edi_export_service() throws Exception{
// Creates a new EDI export state object and runs it from its first state, with no result passed
// in.
new ResumableSub_EDI_Export_Service(this).resume(ba, null);
}


/**
 * Holds the EDI export's locals between pauses, grouped into one set of collections per band
 * suffix.
 */
public static class ResumableSub_EDI_Export_Service extends BA.ResumableSub {
	public ResumableSub_EDI_Export_Service(b4j.udxlog_win.export_page parent) {
		this.parent = parent;
	}
	b4j.udxlog_win.export_page parent;
	Form _form = null;
	boolean _resizejn = false;
	List _liste_in = null;
	Map _map_von = null;
	StringBuilderWrapper _query_export = null;
	StringBuilderWrapper _vartowrite = null;
	B4XViewWrapper _p = null;
	String _cd_t_h_nn = "";
	String _cd_t_ownlocator = "";
	String _cd_t_owncall = "";
	Map _retmap = null;
	byte _fehlt = 0;
	Common.ResumableSubWrapper _rs = null;
	int _ret = 0;
	StringBuilderWrapper _sb = null;
	int _res = 0;
	Map _m = null;
	/**
	 * One list per band suffix from 50mhz up to 248ghz. The groups that follow keep a matching
	 * double total and two maps for each of the same suffixes.
	 */
	List _listetowrite_50mhz = null;
	List _listetowrite_70mhz = null;
	List _listetowrite_144mhz = null;
	List _listetowrite_432mhz = null;
	List _listetowrite_1_3ghz = null;
	List _listetowrite_2_3ghz = null;
	List _listetowrite_3_4ghz = null;
	List _listetowrite_5_7ghz = null;
	List _listetowrite_10ghz = null;
	List _listetowrite_24ghz = null;
	List _listetowrite_47ghz = null;
	List _listetowrite_76ghz = null;
	List _listetowrite_120ghz = null;
	List _listetowrite_144ghz = null;
	List _listetowrite_248ghz = null;
	double _sum_entfernung_50mhz = 0.0;
	double _sum_entfernung_70mhz = 0.0;
	double _sum_entfernung_144mhz = 0.0;
	double _sum_entfernung_432mhz = 0.0;
	double _sum_entfernung_1_3ghz = 0.0;
	double _sum_entfernung_2_3ghz = 0.0;
	double _sum_entfernung_3_4ghz = 0.0;
	double _sum_entfernung_5_7ghz = 0.0;
	double _sum_entfernung_10ghz = 0.0;
	double _sum_entfernung_24ghz = 0.0;
	double _sum_entfernung_47ghz = 0.0;
	double _sum_entfernung_76ghz = 0.0;
	double _sum_entfernung_120ghz = 0.0;
	double _sum_entfernung_144ghz = 0.0;
	double _sum_entfernung_248ghz = 0.0;
	Map _map_wwl_50mhz = null;
	Map _map_wwl_70mhz = null;
	Map _map_wwl_144mhz = null;
	Map _map_wwl_432mhz = null;
	Map _map_wwl_1_3ghz = null;
	Map _map_wwl_2_3ghz = null;
	Map _map_wwl_3_4ghz = null;
	Map _map_wwl_5_7ghz = null;
	Map _map_wwl_10ghz = null;
	Map _map_wwl_24ghz = null;
	Map _map_wwl_47ghz = null;
	Map _map_wwl_76ghz = null;
	Map _map_wwl_120ghz = null;
	Map _map_wwl_144ghz = null;
	Map _map_wwl_248ghz = null;
	Map _map_calls_50mhz = null;
	Map _map_calls_70mhz = null;
	Map _map_calls_144mhz = null;
	Map _map_calls_432mhz = null;
	Map _map_calls_1_3ghz = null;
	Map _map_calls_2_3ghz = null;
	Map _map_calls_3_4ghz = null;
	Map _map_calls_5_7ghz = null;
	Map _map_calls_10ghz = null;
	Map _map_calls_24ghz = null;
	Map _map_calls_47ghz = null;
	Map _map_calls_76ghz = null;
	Map _map_calls_120ghz = null;
	Map _map_calls_144ghz = null;
	Map _map_calls_248ghz = null;
	Map _daten = null;
	Map _datentmp = null;
	int _i = 0;
	String[] _varstr = null;
	String _tmpband = "";
	String[] _vartime = null;
	byte _modebyte = 0;
	String[] _tmprst = null;
	String _rcvd_locator = "";
	double _tmpentfernung = 0.0;
	String _tmpdxcc = "";
	String _tmpdatum = "";
	int _r = 0;
	/**
	 * Bounds of the two loops in this sub.
	 */
	int step547;
	int limit547;
	int step826;
	int limit826;
}
}

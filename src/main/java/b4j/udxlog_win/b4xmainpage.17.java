package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import anywheresoftware.b4j.objects.ProgressIndicatorWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.collections.JSONParser;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public SQL _sql_i = null;
    public String _query = "";
    public B4XSerializator _ser = null;
    public double _counterprogress = 0.0;
    public double _counterprogressinc = 0.0;
    public ProgressIndicatorWrapper.ProgressBarWrapper _progbarsync = null;
    public main _main = null;
    public starter _starter = null;
    public dbutils _dbutils = null;

    public static class _dupsdata {
        public boolean IsInitialized;
        public Map r_Map;
        public String r_str;
        public Map l_map;
        public String l_str;
        public String id;
        public String datei;

        public void Initialize() {
            IsInitialized = true;
            r_Map = new Map();
            r_str = "";
            l_map = new Map();
            l_str = "";
            id = "";
            datei = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public static class _dupsmaps {
        public boolean IsInitialized;
        public Map r_map;
        public Map l_map;

        public void Initialize() {
            IsInitialized = true;
            r_map = new Map();
            l_map = new Map();
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    // Syncs the log files with the remote side: requests the records missing locally,
    // writes them into the local files, then sends the records missing remotely.
    public static class ResumableSub_SyncDateien extends BA.ResumableSub {
        b4xmainpage parent;
        Map _dateien;

        main._mymessage _mm_out = null;
        Map _m_tmp = null;
        Map _newold = null;
        String _k = "";
        String _dateiname = "";
        SQL.ResultSetWrapper _rs = null;
        StringBuilderWrapper _sb = null;
        main._mymessage _mm_in_batch = null;
        String _json_in = "";
        JSONParser _parser = null;
        List _rootlist = null;
        Map _col = null;
        main._mymessage _mm_in_idbatch = null;
        Map _m_tobatch = null;
        List _l_in_ids = null;
        int _i = 0;
        List _l_tmp_rs = null;
        List _l_tmp_out = null;
        int _z = 0;
        String[] _val_2 = null;
        BA.IterableList dateiKeys;
        int dateiKeyIndex;
        int dateiKeyCount;
        BA.IterableList batchKeys;
        int batchKeyIndex;
        int batchKeyCount;
        BA.IterableList rootItems;
        int rootIndex;
        int rootCount;
        BA.IterableList idKeys;
        int idKeyIndex;
        int idKeyCount;
        int idStep;
        int idLimit;
        int rowStep;
        int rowLimit;

        @Override
        public void resume(BA ba, Object[] args) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                _mm_out = new main._mymessage();
                                _mm_out.Initialize();
                                _mm_out.DatenM.Initialize();
                                _mm_out.DatenL.Initialize();
                                _m_tmp = new Map();
                                _newold = new Map();
                                _newold.Initialize();
                                _m_tmp.Initialize();
                                continue;
                            case 1:
                                state = 23;
                                dateiKeys = _dateien.Keys();
                                dateiKeyIndex = 0;
                                dateiKeyCount = dateiKeys.getSize();
                                state = 56;
                                continue;
                            case 3:
                                state = 4;
                                continue;
                            case 4:
                                state = 22;
                                if (_k.startsWith("Datei_")) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                {
                                    state = 7;
                                    Common common = this.parent.__c;
                                    Common.LogImpl("75505041", "----------------------------------", 0);
                                    _dateiname = BA.ObjectToString(_dateien.Get(_k));
                                    Common common1 = this.parent.__c;
                                    StringBuilder openMsg = new StringBuilder().append("Datei ");
                                    Common common2 = this.parent.__c;
                                    Common.LogImpl("75505043",
                                            openMsg.append(Common.SmartStringFormatter("", _dateiname))
                                            .append(" \u00d6ffnen oder Anlegen, Abfrage (neue Datens\u00e4tze aus Remote abfragen) zusammenstellen")
                                            .toString(), 0);
                                    continue;
                                }
                            case 7:
                                {
                                    state = 21;
                                    Common common = this.parent.__c;
                                    File logFile = Common.File;
                                    main mainRef = this.parent._main;
                                    if (File.Exists(main._setuppage._varlogpfad, _dateiname)) {
                                        state = 9;
                                        continue;
                                    }
                                    state = 20;
                                    continue;
                                }
                            case 9:
                                {
                                    state = 10;
                                    Common common = this.parent.__c;
                                    Common.LogImpl("75505046", "Datei VORHANDEN", 0);
                                    _newold.Put(_dateiname, "Old");
                                    this.parent._sql_i.Close();
                                    starter starterRef = this.parent._starter;
                                    starter._sql_t.Close();
                                    SQL db = this.parent._sql_i;
                                    main mainRef = this.parent._main;
                                    String dbPath = main._setuppage._varlogpfad;
                                    String dbName = _dateiname;
                                    Common common1 = this.parent.__c;
                                    db.InitializeSQLite(dbPath, dbName, false);
                                    _rs = new SQL.ResultSetWrapper();
                                    _rs = this.parent._sql_i.ExecQuery("SELECT ID FROM Log");
                                    _sb = new StringBuilderWrapper();
                                    _sb.Initialize();
                                    continue;
                                }
                            case 10:
                                state = 13;
                                if (_rs.NextRow()) {
                                    state = 12;
                                }
                                continue;
                            case 12:
                                {
                                    state = 10;
                                    StringBuilderWrapper sbw = _sb;
                                    StringBuilder quoted = new StringBuilder().append("'");
                                    Common common = this.parent.__c;
                                    sbw.Append(quoted.append(Common.SmartStringFormatter("", _rs.GetString2(0)))
                                            .append("',").toString());
                                    continue;
                                }
                            case 13:
                                state = 18;
                                if (_sb.ToString().length() > 3) {
                                    state = 15;
                                    continue;
                                }
                                state = 17;
                                continue;
                            case 15:
                                {
                                    state = 18;
                                    _m_tmp.Put(_dateiname,
                                            "SELECT * FROM Log WHERE ID NOT IN ("
                                            + _sb.ToString().substring(0, _sb.ToString().length() - 1) + ")");
                                    continue;
                                }
                            case 17:
                                {
                                    state = 18;
                                    _m_tmp.Put(_dateiname, "SELECT * FROM Log");
                                    continue;
                                }
                            case 18:
                                state = 21;
                                continue;
                            case 20:
                                {
                                    state = 21;
                                    Common common = this.parent.__c;
                                    Common.LogImpl("75505067", "Datei NEU", 0);
                                    _newold.Put(_dateiname, "New");
                                    SQL db = this.parent._sql_i;
                                    main mainRef = this.parent._main;
                                    String dbPath = main._setuppage._varlogpfad;
                                    String dbName = _dateiname;
                                    Common common1 = this.parent.__c;
                                    db.InitializeSQLite(dbPath, dbName, true);
                                    SQL db1 = this.parent._sql_i;
                                    starter starterRef = this.parent._starter;
                                    db1.ExecNonQuery(starter._tablegenquery);
                                    _m_tmp.Put(_dateiname, "SELECT * FROM Log");
                                    continue;
                                }
                            case 21:
                                state = 22;
                                this.parent._sql_i.Close();
                                continue;
                            case 22:
                                state = 57;
                                continue;
                            case 23:
                                {
                                    state = 24;
                                    _mm_out.Befehl = "LogView_Request_JSONBatch";
                                    _mm_out.DatenM = _m_tmp;
                                    _mm_out.DatenS = "Clear_IDs_Changed";
                                    Common common = this.parent.__c;
                                    Common.LogImpl("75505084",
                                            "Fordere Logdaten (Batch Mode, nur neue, durch WHERE) von Remote an", 0);
                                    this.parent._senddata(this.parent._ser.ConvertObjectToBytes(_mm_out));
                                    Common common1 = this.parent.__c;
                                    Common.WaitFor("logview_request_jsonbatch_fin", ba, this, null);
                                    state = 58;
                                    return;
                                }
                            case 24:
                                state = 37;
                                batchKeys = _mm_in_batch.DatenM.Keys();
                                batchKeyIndex = 0;
                                batchKeyCount = batchKeys.getSize();
                                state = 59;
                                continue;
                            case 26:
                                {
                                    state = 27;
                                    Common common = this.parent.__c;
                                    Common.LogImpl("75505091",
                                            "--------------------------------------------------------", 0);
                                    Common common1 = this.parent.__c;
                                    StringBuilder dataMsg = new StringBuilder().append("Daten von ");
                                    Common common2 = this.parent.__c;
                                    Common.LogImpl("75505092",
                                            dataMsg.append(Common.SmartStringFormatter("", _k))
                                            .append(" auslesen und in Locale Datei Schreiben").toString(), 0);
                                    _json_in = BA.ObjectToString(_mm_in_batch.DatenM.Get(_k));
                                    starter starterRef = this.parent._starter;
                                    starter._sql_t.Close();
                                    SQL db = this.parent._sql_i;
                                    main mainRef = this.parent._main;
                                    String dbPath = main._setuppage._varlogpfad;
                                    String dbName = _k;
                                    Common common3 = this.parent.__c;
                                    db.InitializeSQLite(dbPath, dbName, false);
                                    _parser = new JSONParser();
                                    _parser.Initialize(_json_in);
                                    _rootlist = new List();
                                    _rootlist = _parser.NextArray();
                                    continue;
                                }
                            case 27:
                                state = 36;
                                _col = new Map();
                                rootItems = _rootlist;
                                rootIndex = 0;
                                rootCount = rootItems.getSize();
                                state = 61;
                                continue;
                            case 29:
                                {
                                    state = 30;
                                    b4xmainpage parent = this.parent;
                                    // Quotes inside values are doubled so the SQL literals stay intact.
                                    StringBuilder insert = new StringBuilder()
                                            .append("INSERT INTO log (ID , Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar, GMA_Upload, QSL_SND, QSL_SND_Date, QSL_RCV ) VALUES (");
                                    Common common = this.parent.__c;
                                    StringBuilder insert1 = insert.append(Common.SmartStringFormatter("",
                                            _col.Get("id"))).append(",'");
                                    Common common1 = this.parent.__c;
                                    StringBuilder insert2 = insert1.append(Common.SmartStringFormatter("",
                                            _col.Get("Datum")).replace("'", "''")).append("','");
                                    Common common2 = this.parent.__c;
                                    StringBuilder insert3 = insert2.append(Common.SmartStringFormatter("",
                                            _col.Get("Zeit")).replace("'", "''")).append("','");
                                    Common common3 = this.parent.__c;
                                    StringBuilder insert4 = insert3.append(Common.SmartStringFormatter("",
                                            _col.Get("Call")).replace("'", "''")).append("','");
                                    Common common4 = this.parent.__c;
                                    StringBuilder insert5 = insert4.append(Common.SmartStringFormatter("",
                                            _col.Get("Send")).replace("'", "''")).append("','");
                                    Common common5 = this.parent.__c;
                                    StringBuilder insert6 = insert5.append(Common.SmartStringFormatter("",
                                            _col.Get("Recive")).replace("'", "''")).append("','");
                                    Common common6 = this.parent.__c;
                                    StringBuilder insert7 = insert6.append(Common.SmartStringFormatter("",
                                            _col.Get("Band")).replace("'", "''")).append("','");
                                    Common common7 = this.parent.__c;
                                    StringBuilder insert8 = insert7.append(Common.SmartStringFormatter("",
                                            _col.Get("Mode")).replace("'", "''")).append("','");
                                    Common common8 = this.parent.__c;
                                    StringBuilder insert9 = insert8.append(Common.SmartStringFormatter("",
                                            _col.Get("vomBerg")).replace("'", "''")).append("','");
                                    Common common9 = this.parent.__c;
                                    StringBuilder insert10 = insert9.append(Common.SmartStringFormatter("",
                                            _col.Get("zumBerg")).replace("'", "''")).append("','");
                                    Common common10 = this.parent.__c;
                                    StringBuilder insert11 = insert10.append(Common.SmartStringFormatter("",
                                            _col.Get("Kommentar")).replace("'", "''")).append("','");
                                    Common common11 = this.parent.__c;
                                    StringBuilder insert12 = insert11.append(Common.SmartStringFormatter("",
                                            _col.Get("GMA_Upload")).replace("'", "''")).append("','");
                                    Common common12 = this.parent.__c;
                                    StringBuilder insert13 = insert12.append(Common.SmartStringFormatter("",
                                            _col.Get("QSL_SND")).replace("'", "''")).append("','");
                                    Common common13 = this.parent.__c;
                                    StringBuilder insert14 = insert13.append(Common.SmartStringFormatter("",
                                            _col.Get("QSL_SND_Date")).replace("'", "''")).append("','");
                                    Common common14 = this.parent.__c;
                                    parent._query = insert14.append(Common.SmartStringFormatter("",
                                            _col.Get("QSL_RCV")).replace("'", "''")).append("')").toString();
                                    Common common15 = this.parent.__c;
                                    Common.LogImpl("75505105", this.parent._query, 0);
                                    continue;
                                }
                            case 30:
                                state = 35;
                                catchState = 34;
                                state = 32;
                                continue;
                            case 32:
                                state = 35;
                                catchState = 34;
                                this.parent._sql_i.ExecNonQuery(this.parent._query);
                                continue;
                            case 34:
                                {
                                    state = 35;
                                    catchState = 0;
                                    Common common = this.parent.__c;
                                    Common common1 = this.parent.__c;
                                    Common.LogImpl("75505109", BA.ObjectToString(Common.LastException(ba)), 0);
                                    continue;
                                }
                            case 35:
                                state = 62;
                                catchState = 0;
                                continue;
                            case 36:
                                {
                                    state = 60;
                                    this.parent._counterprogress = this.parent._counterprogress
                                            + this.parent._counterprogressinc;
                                    Common common = this.parent.__c;
                                    Common.LogImpl("75505114",
                                            "counterProgressInc: " + BA.NumberToString(this.parent._counterprogressinc),
                                            0);
                                    this.parent._progbarsync.setProgress(this.parent._counterprogress);
                                    Common common1 = this.parent.__c;
                                    Common.Sleep(ba, this, 10);
                                    state = 63;
                                    return;
                                }
                            case 37:
                                {
                                    state = 38;
                                    Common common = this.parent.__c;
                                    Common.LogImpl("75505122", "Fordere ID's von Remote im Batch Mode an", 0);
                                    _mm_out.Initialize();
                                    _mm_out.DatenL.Initialize();
                                    _mm_out.DatenM.Initialize();
                                    _mm_out.DatenM = _mm_in_batch.DatenM;
                                    _mm_out.Befehl = "GetID_Batch_All";
                                    this.parent._senddata(this.parent._ser.ConvertObjectToBytes(_mm_out));
                                    Common common1 = this.parent.__c;
                                    Common.WaitFor("getid_batch_fin", ba, this, null);
                                    state = 64;
                                    return;
                                }
                            case 38:
                                state = 55;
                                idKeys = _mm_in_idbatch.DatenM.Keys();
                                idKeyIndex = 0;
                                idKeyCount = idKeys.getSize();
                                state = 65;
                                continue;
                            case 40:
                                {
                                    state = 41;
                                    Common common = this.parent.__c;
                                    StringBuilder idMsg = new StringBuilder().append("IDs aus ");
                                    Common common1 = this.parent.__c;
                                    Common.LogImpl("75505142",
                                            idMsg.append(Common.SmartStringFormatter("", _k))
                                            .append(" auslesen und verarbeiten").toString(), 0);
                                    _sb = new StringBuilderWrapper();
                                    _sb.Initialize();
                                    _l_in_ids = new List();
                                    _l_in_ids = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                            (java.util.List) (java.util.List) _mm_in_idbatch.DatenM.Get(_k));
                                    continue;
                                }
                            case 41:
                                state = 44;
                                idStep = 1;
                                idLimit = _l_in_ids.getSize() - 1;
                                _i = 0;
                                state = 67;
                                continue;
                            case 43:
                                {
                                    state = 68;
                                    StringBuilderWrapper sbw = _sb;
                                    StringBuilder quoted = new StringBuilder().append("'");
                                    Common common = this.parent.__c;
                                    sbw.Append(quoted.append(Common.SmartStringFormatter("", _l_in_ids.Get(_i)))
                                            .append("',").toString());
                                    continue;
                                }
                            case 44:
                                {
                                    state = 45;
                                    this.parent._sql_i.Close();
                                    starter starterRef = this.parent._starter;
                                    starter._sql_t.Close();
                                    SQL db = this.parent._sql_i;
                                    main mainRef = this.parent._main;
                                    String dbPath = main._setuppage._varlogpfad;
                                    String dbName = _k;
                                    Common common = this.parent.__c;
                                    db.InitializeSQLite(dbPath, dbName, false);
                                    _l_tmp_rs = new List();
                                    continue;
                                }
                            case 45:
                                state = 50;
                                if (_sb.ToString().length() > 3) {
                                    state = 47;
                                    continue;
                                }
                                state = 49;
                                continue;
                            case 47:
                                {
                                    state = 50;
                                    List target = _l_tmp_rs;
                                    dbutils utils = this.parent._dbutils;
                                    SQL db = this.parent._sql_i;
                                    String query = "SELECT * FROM Log WHERE ID NOT IN ("
                                            + _sb.ToString().substring(0, _sb.ToString().length() - 1) + ")";
                                    Common common = this.parent.__c;
                                    target.Initialize2(dbutils._executememorytable_datum(db, query,
                                            (String[]) (String[]) Common.Null, (byte) 0, 0));
                                    continue;
                                }
                            case 49:
                                {
                                    state = 50;
                                    List target = _l_tmp_rs;
                                    dbutils utils = this.parent._dbutils;
                                    SQL db = this.parent._sql_i;
                                    Common common = this.parent.__c;
                                    target.Initialize2(dbutils._executememorytable_datum(db, "SELECT * FROM Log",
                                            (String[]) (String[]) Common.Null, (byte) 0, 0));
                                    continue;
                                }
                            case 50:
                                state = 51;
                                _l_tmp_out = new List();
                                _l_tmp_out.Initialize();
                                continue;
                            case 51:
                                state = 54;
                                rowStep = 1;
                                rowLimit = _l_tmp_rs.getSize() - 1;
                                _z = 0;
                                state = 69;
                                continue;
                            case 53:
                                {
                                    state = 70;
                                    _val_2 = (String[]) (String[]) _l_tmp_rs.Get(_z);
                                    List target = _l_tmp_out;
                                    StringBuilder insert = new StringBuilder()
                                            .append("INSERT INTO log (ID , Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar, GMA_Upload, QSL_SND, QSL_SND_Date, QSL_RCV ) VALUES (");
                                    Common common = this.parent.__c;
                                    StringBuilder insert1 = insert.append(Common.SmartStringFormatter("", _val_2[0]))
                                            .append(",'");
                                    Common common1 = this.parent.__c;
                                    StringBuilder insert2 = insert1.append(Common.SmartStringFormatter("", _val_2[1]))
                                            .append("','");
                                    Common common2 = this.parent.__c;
                                    StringBuilder insert3 = insert2.append(Common.SmartStringFormatter("", _val_2[2]))
                                            .append("','");
                                    Common common3 = this.parent.__c;
                                    StringBuilder insert4 = insert3.append(Common.SmartStringFormatter("", _val_2[3]))
                                            .append("','");
                                    Common common4 = this.parent.__c;
                                    StringBuilder insert5 = insert4.append(Common.SmartStringFormatter("", _val_2[4]))
                                            .append("','");
                                    Common common5 = this.parent.__c;
                                    StringBuilder insert6 = insert5.append(Common.SmartStringFormatter("", _val_2[5]))
                                            .append("','");
                                    Common common6 = this.parent.__c;
                                    StringBuilder insert7 = insert6.append(Common.SmartStringFormatter("", _val_2[6]))
                                            .append("','");
                                    Common common7 = this.parent.__c;
                                    StringBuilder insert8 = insert7.append(Common.SmartStringFormatter("", _val_2[7]))
                                            .append("','");
                                    Common common8 = this.parent.__c;
                                    StringBuilder insert9 = insert8.append(Common.SmartStringFormatter("", _val_2[8]))
                                            .append("','");
                                    Common common9 = this.parent.__c;
                                    StringBuilder insert10 = insert9.append(Common.SmartStringFormatter("", _val_2[9]))
                                            .append("','");
                                    Common common10 = this.parent.__c;
                                    StringBuilder insert11 = insert10.append(Common.SmartStringFormatter("",
                                            _val_2[10])).append("','");
                                    Common common11 = this.parent.__c;
                                    StringBuilder insert12 = insert11.append(Common.SmartStringFormatter("",
                                            _val_2[11])).append("','");
                                    Common common12 = this.parent.__c;
                                    StringBuilder insert13 = insert12.append(Common.SmartStringFormatter("",
                                            _val_2[12])).append("','");
                                    Common common13 = this.parent.__c;
                                    StringBuilder insert14 = insert13.append(Common.SmartStringFormatter("",
                                            _val_2[13])).append("','");
                                    Common common14 = this.parent.__c;
                                    target.Add(insert14.append(Common.SmartStringFormatter("", _val_2[14])).append("')")
                                            .toString());
                                    Common common15 = this.parent.__c;
                                    StringBuilder logInsert = new StringBuilder()
                                            .append("INSERT INTO log (ID , Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar, GMA_Upload, QSL_SND, QSL_SND_Date, QSL_RCV ) VALUES (");
                                    Common common16 = this.parent.__c;
                                    StringBuilder logInsert1 = logInsert.append(Common.SmartStringFormatter("",
                                            _val_2[0])).append(",'");
                                    Common common17 = this.parent.__c;
                                    StringBuilder logInsert2 = logInsert1.append(Common.SmartStringFormatter("",
                                            _val_2[1])).append("','");
                                    Common common18 = this.parent.__c;
                                    StringBuilder logInsert3 = logInsert2.append(Common.SmartStringFormatter("",
                                            _val_2[2])).append("','");
                                    Common common19 = this.parent.__c;
                                    StringBuilder logInsert4 = logInsert3.append(Common.SmartStringFormatter("",
                                            _val_2[3])).append("','");
                                    Common common20 = this.parent.__c;
                                    StringBuilder logInsert5 = logInsert4.append(Common.SmartStringFormatter("",
                                            _val_2[4])).append("','");
                                    Common common21 = this.parent.__c;
                                    StringBuilder logInsert6 = logInsert5.append(Common.SmartStringFormatter("",
                                            _val_2[5])).append("','");
                                    Common common22 = this.parent.__c;
                                    StringBuilder logInsert7 = logInsert6.append(Common.SmartStringFormatter("",
                                            _val_2[6])).append("','");
                                    Common common23 = this.parent.__c;
                                    StringBuilder logInsert8 = logInsert7.append(Common.SmartStringFormatter("",
                                            _val_2[7])).append("','");
                                    Common common24 = this.parent.__c;
                                    StringBuilder logInsert9 = logInsert8.append(Common.SmartStringFormatter("",
                                            _val_2[8])).append("','");
                                    Common common25 = this.parent.__c;
                                    StringBuilder logInsert10 = logInsert9.append(Common.SmartStringFormatter("",
                                            _val_2[9])).append("','");
                                    Common common26 = this.parent.__c;
                                    StringBuilder logInsert11 = logInsert10.append(Common.SmartStringFormatter("",
                                            _val_2[10])).append("','");
                                    Common common27 = this.parent.__c;
                                    StringBuilder logInsert12 = logInsert11.append(Common.SmartStringFormatter("",
                                            _val_2[11])).append("','");
                                    Common common28 = this.parent.__c;
                                    StringBuilder logInsert13 = logInsert12.append(Common.SmartStringFormatter("",
                                            _val_2[12])).append("','");
                                    Common common29 = this.parent.__c;
                                    StringBuilder logInsert14 = logInsert13.append(Common.SmartStringFormatter("",
                                            _val_2[13])).append("','");
                                    Common common30 = this.parent.__c;
                                    Common.LogImpl("75505169",
                                            logInsert14.append(Common.SmartStringFormatter("", _val_2[14])).append("')")
                                            .toString(), 0);
                                    continue;
                                }
                            case 54:
                                {
                                    state = 66;
                                    _m_tobatch.Put(_k, _l_tmp_out.getObject());
                                    continue;
                                }
                            case 55:
                                {
                                    state = -1;
                                    this.parent._sql_i.Close();
                                    _mm_out.Befehl = "WriteBatch_All";
                                    _mm_out.DatenM = _m_tobatch;
                                    Common common = this.parent.__c;
                                    Common.LogImpl("75505190", "==> Sende Daten an Remote", 0);
                                    this.parent._senddata(this.parent._ser.ConvertObjectToBytes(_mm_out));
                                    Common common1 = this.parent.__c;
                                    Common.WaitFor("writebatch_all_fin", ba, this, null);
                                    state = 71;
                                    return;
                                }
                            case 56:
                                state = 23;
                                if (dateiKeyIndex < dateiKeyCount) {
                                    state = 3;
                                    _k = BA.ObjectToString(dateiKeys.Get(dateiKeyIndex));
                                }
                                continue;
                            case 57:
                                state = 56;
                                dateiKeyIndex++;
                                continue;
                            case 58:
                                {
                                    state = 24;
                                    _mm_in_batch = (main._mymessage) args[0];
                                    Common common = this.parent.__c;
                                    Common.LogImpl("75505088",
                                            "===> Logdaten (Batch) erhalten, Remote -> Local schreiben", 0);
                                    continue;
                                }
                            case 59:
                                state = 37;
                                if (batchKeyIndex < batchKeyCount) {
                                    state = 26;
                                    _k = BA.ObjectToString(batchKeys.Get(batchKeyIndex));
                                }
                                continue;
                            case 60:
                                state = 59;
                                batchKeyIndex++;
                                continue;
                            case 61:
                                state = 36;
                                if (rootIndex < rootCount) {
                                    state = 29;
                                    _col = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                            (Map.MyMap) (Map.MyMap) rootItems.Get(rootIndex));
                                }
                                continue;
                            case 62:
                                state = 61;
                                rootIndex++;
                                continue;
                            case 63:
                                state = 60;
                                continue;
                            case 64:
                                {
                                    state = 38;
                                    _mm_in_idbatch = (main._mymessage) args[0];
                                    Common common = this.parent.__c;
                                    Common.LogImpl("75505130", "ID's von Remote im Batch Mode erhalten", 0);
                                    Common common1 = this.parent.__c;
                                    Common.LogImpl("75505131", "===> Daten aus Local auslesen", 0);
                                    _mm_out.Initialize();
                                    _mm_out.DatenL.Initialize();
                                    _mm_out.DatenM.Initialize();
                                    _m_tmp = new Map();
                                    _m_tobatch = new Map();
                                    _m_tmp.Initialize();
                                    _m_tobatch.Initialize();
                                    continue;
                                }
                            case 65:
                                state = 55;
                                if (idKeyIndex < idKeyCount) {
                                    state = 40;
                                    _k = BA.ObjectToString(idKeys.Get(idKeyIndex));
                                }
                                continue;
                            case 66:
                                state = 65;
                                idKeyIndex++;
                                continue;
                            case 67:
                                state = 44;
                                if (idStep > 0 && _i <= idLimit || idStep < 0 && _i >= idLimit) {
                                    state = 43;
                                }
                                continue;
                            case 68:
                                state = 67;
                                _i = 0 + _i + idStep;
                                continue;
                            case 69:
                                state = 54;
                                if (rowStep > 0 && _z <= rowLimit || rowStep < 0 && _z >= rowLimit) {
                                    state = 53;
                                }
                                continue;
                            case 70:
                                state = 69;
                                _z = 0 + _z + rowStep;
                                continue;
                            case 71:
                                {
                                    state = -1;
                                    Common common = this.parent.__c;
                                    Common.LogImpl("75505193", "==> Beendet", 0);
                                    Common common1 = this.parent.__c;
                                    Common.CallSubDelayed(ba, this.parent, "SyncDatein_Fin");
                                    continue;
                                }
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    public void _logview_request_jsonbatch_fin(main._mymessage msg) throws Exception {}

    public void _getid_batch_fin(main._mymessage msg) throws Exception {}

    public void _writebatch_all_fin() throws Exception {}

    public void _syncdb() throws Exception {
        new ResumableSub_syncDB(this).resume(ba, null);
    }

    public static class ResumableSub_syncDB extends BA.ResumableSub {
        b4xmainpage parent;

        public ResumableSub_syncDB(b4xmainpage parent) {
            this.parent = parent;
        }

        main._mymessage _mm_out = null;
        main._mymessage _mm_in_tmp = null;
        byte _difference = 0;
        Object _sf = null;
        int _result = 0;
        Map _m_remotedatein = null;
        Map _m_localedatein = null;
        Map _m_tmp = null;
        List _l_tmp = null;
        List _dateiliste = null;
        _dupsdata _dups = null;
        String _k = "";
        String _json_in = "";
        JSONParser _parser_d = null;
        List _rootliste = null;
        Map _col_d = null;
        Map _m_t = null;
        StringBuilderWrapper _sb = null;
        SQL.ResultSetWrapper _rs = null;
        _dupsmaps _ret_dm = null;
        Map _map_local = null;
        Map _map_remote = null;
        List _l1 = null;
        int _i = 0;
        int _x = 0;
        List _dateinliste = null;
        int _z = 0;
        String _datei = "";
        List _l_remotedatein = null;
        String _strtmp = "";
        List _items = null;
        String _v = "";
        List _datein = null;
        main._mymessage _m_out = null;
        int _d = 0;
        List _l_tmp_rs = null;
        List _l_tmp_out = null;
        String[] _val_2 = null;
        BA.IterableList group72;
        int index72;
        int groupLen72;
        BA.IterableList group80;
        int index80;
        int groupLen80;
        BA.IterableList group108;
        int index108;
        int groupLen108;
        BA.IterableList group132;
        int index132;
        int groupLen132;
        BA.IterableList group141;
        int index141;
        int groupLen141;
        BA.IterableList group180;
        int index180;
        int groupLen180;
        int step186;
        int limit186;
        int step206;
        int limit206;
        int step215;
        int limit215;
        BA.IterableList group228;
        int index228;
        int groupLen228;
        int step233;
        int limit233;
        BA.IterableList group243;
        int index243;
        int groupLen243;
        int step252;
        int limit252;
        int step259;
        int limit259;
    }
}

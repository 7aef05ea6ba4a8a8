/*
 * Writes one contest log in the EDI text format for a single band, as a file whose name is built
 * from the callsign and the band. _write_edi opens the shared _writer, emits the [REG1TEST;1]
 * header lines from the page's text fields and from per-band totals looked up in a summary map,
 * then the remarks and the QSO lines, and closes the file. The page's controls must be filled in
 * before an export, because every header value is read from them at write time. callSub lets the
 * runtime invoke the page-created handler by name.
 */
package b4j.udxlog_win;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

public class export_page extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;
	/**
	 * Shared output writer, initialized anew on each _write_edi call and closed at its end, so one
	 * export must finish before the next begins.
	 */
	public File.TextWriterWrapper _writer = null;
	/**
	 * Its text is used as the target directory for the exported file, not only shown to the user.
	 */
	public LabelWrapper _lbl_export_phat = null;
	/**
	 * Header text fields whose contents are copied unchanged into the matching EDI header lines.
	 */
	public TextInputControlWrapper.TextFieldWrapper _cd_owncall = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_contestname = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_ownlocator = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_excange = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_ownname = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_adress_1 = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_adress_2 = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_email = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_club = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_plz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_city = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_h_ant = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_h_nn = null;
	/**
	 * The selected entry becomes the PSect line.
	 */
	public ComboBoxWrapper _cd_klasse = null;
	public b4xfloattextfield _cd_remarks_ml = null;
	/**
	 * Per-band equipment fields; each is written as both the STXEq and the SRXEq line when its
	 * band is exported.
	 */
	public TextInputControlWrapper.TextFieldWrapper _cd_eq_50mhz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_eq_70mhz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_eq_144mhz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_eq_432mhz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_eq_1_3ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_eq_2_3ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_eq_3_4ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_eq_5_7ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_eq_10ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_eq_24ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_eq_47ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_eq_76ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_eq_120ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_eq_144ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_eq_248ghz = null;
	/**
	 * Per-band power fields, written as SPowe for the chosen band.
	 */
	public TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr_50mhz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr_70mhz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr_144mhz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr_432mhz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr_1_3ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr_2_3ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr_3_4ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr_5_7ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr_10ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr_24ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr_47ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr_76ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr_120ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr_144ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_tx_pwr_248ghz = null;
	/**
	 * Per-band antenna fields, written as SAnte for the chosen band.
	 */
	public TextInputControlWrapper.TextFieldWrapper _cd_antenne_50mhz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_antenne_70mhz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_antenne_144mhz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_antenne_432mhz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_antenne_1_3ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_antenne_2_3ghz = null;
	public TextInputControlWrapper.TextFieldWrapper _cd_antenne_3_4ghz = null;
	
	/**
	 * Takes the QSO lines already formatted as text, a summary map keyed by statistic name plus
	 * band, the callsign for the file name and the band label, and always returns an empty string.
	 * The band label drives both the file name and the summary map keys, so it must be spelled
	 * exactly as the switch below expects, for example "1,3GHz" with a comma.
	 */
	public String _write_edi (List _contestdaten, Map _summary_message_md, String _call, String _band) throws Exception{
		// File name is call + "_" + band with commas turned into underscores: call "DL1ABC" and
		// band "1,3GHz" give "DL1ABC_1_3GHz.EDI". The last argument true opens the file for
		// appending, so a file of the same name that already exists is extended rather than
		// replaced.
		_writer.Initialize(Common.File.OpenOutput(_lbl_export_phat.getText(),""+Common.SmartStringFormatter("",_call)+"_"+Common.SmartStringFormatter("",_band.replace(",","_"))+".EDI",true).getObject());
		_writer.WriteLine("[REG1TEST;1]");
		_writer.WriteLine("TName="+Common.SmartStringFormatter("",_cd_contestname.getText())+"");
		// Contest date range comes from the Datum_<band>_Min and _Max entries; when a key is
		// absent, "------" is written in its place instead of failing.
		_writer.WriteLine("TDate="+Common.SmartStringFormatter("",_summary_message_md.GetDefault((Object)("Datum_"+_band+"_Min"),(Object)("------")))+";"+Common.SmartStringFormatter("",_summary_message_md.GetDefault((Object)("Datum_"+_band+"_Max"),(Object)("------")))+"");
		_writer.WriteLine("PCall="+Common.SmartStringFormatter("",_cd_owncall.getText())+"");
		// Operator lines and RCall are always written empty.
		_writer.WriteLine("MOpe1=");
		_writer.WriteLine("MOpe2=");
		_writer.WriteLine("PWWLo="+Common.SmartStringFormatter("",_cd_ownlocator.getText())+"");
		_writer.WriteLine("PExch="+Common.SmartStringFormatter("",_cd_excange.getText())+"");
		_writer.WriteLine("PAdr1="+Common.SmartStringFormatter("",_cd_adress_1.getText())+"");
		_writer.WriteLine("PAdr2="+Common.SmartStringFormatter("",_cd_adress_2.getText())+"");
		_writer.WriteLine("RPoCo="+Common.SmartStringFormatter("",_cd_plz.getText())+"");
		_writer.WriteLine("RCity="+Common.SmartStringFormatter("",_cd_city.getText())+"");
		_writer.WriteLine("PBand="+Common.SmartStringFormatter("",_band)+"");
		_writer.WriteLine("RName="+Common.SmartStringFormatter("",_cd_ownname.getText())+"");
		_writer.WriteLine("RCall=");
		_writer.WriteLine("PClub="+Common.SmartStringFormatter("",_cd_club.getText())+"");
		_writer.WriteLine("RHBBS="+Common.SmartStringFormatter("",_cd_email.getText())+"");
		// The selected index is used directly as the item position, so a class must be selected in
		// the combo box before exporting.
		_writer.WriteLine("PSect="+Common.SmartStringFormatter("",_cd_klasse.getItems().Get(_cd_klasse.getSelectedIndex()))+"");
		// switchObjectToInt yields the position of the band among these labels, or -1 when none
		// match; with -1 no case runs and the four station equipment lines are left out of the
		// file.
		switch (BA.switchObjectToInt(_band,"50MHz","70MHz","144MHz","432MHz","1,3GHz","2,3GHz","3,4GHz","5,7GHz","10GHz","24GHz","47GHz","76GHz","120GHz","144GHz","248GHz")) {
			case 0: {
				_writer.WriteLine("STXEq="+Common.SmartStringFormatter("",_cd_eq_50mhz.getText())+"");
				_writer.WriteLine("SRXEq="+Common.SmartStringFormatter("",_cd_eq_50mhz.getText())+"");
				_writer.WriteLine("SPowe="+Common.SmartStringFormatter("",_cd_tx_pwr_50mhz.getText())+"");
				_writer.WriteLine("SAnte="+Common.SmartStringFormatter("",_cd_antenne_50mhz.getText())+"");
				break; }
			case 1: {
				_writer.WriteLine("STXEq="+Common.SmartStringFormatter("",_cd_eq_70mhz.getText())+"");
				_writer.WriteLine("SRXEq="+Common.SmartStringFormatter("",_cd_eq_70mhz.getText())+"");
				_writer.WriteLine("SPowe="+Common.SmartStringFormatter("",_cd_tx_pwr_70mhz.getText())+"");
				_writer.WriteLine("SAnte="+Common.SmartStringFormatter("",_cd_antenne_70mhz.getText())+"");
				break; }
			case 2: {
				_writer.WriteLine("STXEq="+Common.SmartStringFormatter("",_cd_eq_144mhz.getText())+"");
				_writer.WriteLine("SRXEq="+Common.SmartStringFormatter("",_cd_eq_144mhz.getText())+"");
				_writer.WriteLine("SPowe="+Common.SmartStringFormatter("",_cd_tx_pwr_144mhz.getText())+"");
				_writer.WriteLine("SAnte="+Common.SmartStringFormatter("",_cd_antenne_144mhz.getText())+"");
				break; }
			case 3: {
				_writer.WriteLine("STXEq="+Common.SmartStringFormatter("",_cd_eq_432mhz.getText())+"");
				_writer.WriteLine("SRXEq="+Common.SmartStringFormatter("",_cd_eq_432mhz.getText())+"");
				_writer.WriteLine("SPowe="+Common.SmartStringFormatter("",_cd_tx_pwr_432mhz.getText())+"");
				_writer.WriteLine("SAnte="+Common.SmartStringFormatter("",_cd_antenne_432mhz.getText())+"");
				break; }
			case 4: {
				_writer.WriteLine("STXEq="+Common.SmartStringFormatter("",_cd_eq_1_3ghz.getText())+"");
				_writer.WriteLine("SRXEq="+Common.SmartStringFormatter("",_cd_eq_1_3ghz.getText())+"");
				_writer.WriteLine("SPowe="+Common.SmartStringFormatter("",_cd_tx_pwr_1_3ghz.getText())+"");
				_writer.WriteLine("SAnte="+Common.SmartStringFormatter("",_cd_antenne_1_3ghz.getText())+"");
				break; }
			case 5: {
				_writer.WriteLine("STXEq="+Common.SmartStringFormatter("",_cd_eq_2_3ghz.getText())+"");
				_writer.WriteLine("SRXEq="+Common.SmartStringFormatter("",_cd_eq_2_3ghz.getText())+"");
				_writer.WriteLine("SPowe="+Common.SmartStringFormatter("",_cd_tx_pwr_2_3ghz.getText())+"");
				_writer.WriteLine("SAnte="+Common.SmartStringFormatter("",_cd_antenne_2_3ghz.getText())+"");
				break; }
			case 6: {
				_writer.WriteLine("STXEq="+Common.SmartStringFormatter("",_cd_eq_3_4ghz.getText())+"");
				_writer.WriteLine("SRXEq="+Common.SmartStringFormatter("",_cd_eq_3_4ghz.getText())+"");
				_writer.WriteLine("SPowe="+Common.SmartStringFormatter("",_cd_tx_pwr_3_4ghz.getText())+"");
				_writer.WriteLine("SAnte="+Common.SmartStringFormatter("",_cd_antenne_3_4ghz.getText())+"");
				break; }
			case 7: {
				_writer.WriteLine("STXEq="+Common.SmartStringFormatter("",_cd_eq_5_7ghz.getText())+"");
				_writer.WriteLine("SRXEq="+Common.SmartStringFormatter("",_cd_eq_5_7ghz.getText())+"");
				_writer.WriteLine("SPowe="+Common.SmartStringFormatter("",_cd_tx_pwr_5_7ghz.getText())+"");
				_writer.WriteLine("SAnte="+Common.SmartStringFormatter("",_cd_antenne_5_7ghz.getText())+"");
				break; }
			case 8: {
				_writer.WriteLine("STXEq="+Common.SmartStringFormatter("",_cd_eq_10ghz.getText())+"");
				_writer.WriteLine("SRXEq="+Common.SmartStringFormatter("",_cd_eq_10ghz.getText())+"");
				_writer.WriteLine("SPowe="+Common.SmartStringFormatter("",_cd_tx_pwr_10ghz.getText())+"");
				_writer.WriteLine("SAnte="+Common.SmartStringFormatter("",_cd_antenne_10ghz.getText())+"");
				break; }
			case 9: {
				_writer.WriteLine("STXEq="+Common.SmartStringFormatter("",_cd_eq_24ghz.getText())+"");
				_writer.WriteLine("SRXEq="+Common.SmartStringFormatter("",_cd_eq_24ghz.getText())+"");
				_writer.WriteLine("SPowe="+Common.SmartStringFormatter("",_cd_tx_pwr_24ghz.getText())+"");
				_writer.WriteLine("SAnte="+Common.SmartStringFormatter("",_cd_antenne_24ghz.getText())+"");
				break; }
			case 10: {
				_writer.WriteLine("STXEq="+Common.SmartStringFormatter("",_cd_eq_47ghz.getText())+"");
				_writer.WriteLine("SRXEq="+Common.SmartStringFormatter("",_cd_eq_47ghz.getText())+"");
				_writer.WriteLine("SPowe="+Common.SmartStringFormatter("",_cd_tx_pwr_47ghz.getText())+"");
				_writer.WriteLine("SAnte="+Common.SmartStringFormatter("",_cd_antenne_47ghz.getText())+"");
				break; }
			case 11: {
				_writer.WriteLine("STXEq="+Common.SmartStringFormatter("",_cd_eq_76ghz.getText())+"");
				_writer.WriteLine("SRXEq="+Common.SmartStringFormatter("",_cd_eq_76ghz.getText())+"");
				_writer.WriteLine("SPowe="+Common.SmartStringFormatter("",_cd_tx_pwr_76ghz.getText())+"");
				_writer.WriteLine("SAnte="+Common.SmartStringFormatter("",_cd_antenne_76ghz.getText())+"");
				break; }
			case 12: {
				_writer.WriteLine("STXEq="+Common.SmartStringFormatter("",_cd_eq_120ghz.getText())+"");
				_writer.WriteLine("SRXEq="+Common.SmartStringFormatter("",_cd_eq_120ghz.getText())+"");
				_writer.WriteLine("SPowe="+Common.SmartStringFormatter("",_cd_tx_pwr_120ghz.getText())+"");
				_writer.WriteLine("SAnte="+Common.SmartStringFormatter("",_cd_antenne_120ghz.getText())+"");
				break; }
			case 13: {
				_writer.WriteLine("STXEq="+Common.SmartStringFormatter("",_cd_eq_144ghz.getText())+"");
				_writer.WriteLine("SRXEq="+Common.SmartStringFormatter("",_cd_eq_144ghz.getText())+"");
				_writer.WriteLine("SPowe="+Common.SmartStringFormatter("",_cd_tx_pwr_144ghz.getText())+"");
				_writer.WriteLine("SAnte="+Common.SmartStringFormatter("",_cd_antenne_144ghz.getText())+"");
				break; }
			case 14: {
				_writer.WriteLine("STXEq="+Common.SmartStringFormatter("",_cd_eq_248ghz.getText())+"");
				_writer.WriteLine("SRXEq="+Common.SmartStringFormatter("",_cd_eq_248ghz.getText())+"");
				_writer.WriteLine("SPowe="+Common.SmartStringFormatter("",_cd_tx_pwr_248ghz.getText())+"");
				_writer.WriteLine("SAnte="+Common.SmartStringFormatter("",_cd_antenne_248ghz.getText())+"");
				break; }
		}
		// Antenna height line joins the two height fields with a semicolon.
		_writer.WriteLine("SAntH="+Common.SmartStringFormatter("",_cd_h_ant.getText())+";"+Common.SmartStringFormatter("",_cd_h_nn.getText())+"");
		// CQSOs is the Map_Calls_<band> count, a comma, then the CD_BM_<band> value.
		_writer.WriteLine("CQSOs="+Common.SmartStringFormatter("",_summary_message_md.Get((Object)("Map_Calls_"+Common.SmartStringFormatter("",_band)+"")))+","+Common.SmartStringFormatter("",_summary_message_md.Get((Object)("CD_BM_"+Common.SmartStringFormatter("",_band)+"")))+"");
		// Claimed points are the distance sum times the CD_BM value, formatted with at least one
		// integer digit and no decimals, then stripped of commas: a sum of 12345.2 times 2 is
		// 24690.4, shown as "24,690" and written as "24690".
		_writer.WriteLine("CQSOP="+Common.SmartStringFormatter("",Common.NumberFormat(BA.ObjectToNumber(_summary_message_md.Get((Object)("Sum_Dist_"+Common.SmartStringFormatter("",_band)+"")))*BA.ObjectToNumber(_summary_message_md.Get((Object)("CD_BM_"+Common.SmartStringFormatter("",_band)+""))),(int) (1),(int) (0)).replace(",",""))+"");
		// WWL count is followed by the fixed suffix ";0;1".
		_writer.WriteLine("CWWLs="+Common.SmartStringFormatter("",_summary_message_md.Get((Object)("Map_WWL_"+Common.SmartStringFormatter("",_band)+"")))+";0;1");
		// Total score uses the same whole-number formatting as CQSOP but without removing commas,
		// so it appears as NumberFormat renders it.
		_writer.WriteLine("CToSc="+Common.SmartStringFormatter("",Common.NumberFormat(BA.ObjectToNumber(_summary_message_md.Get((Object)("Sum_Dist_"+Common.SmartStringFormatter("",_band)+""))),(int) (1),(int) (0)))+"");
		// Best DX line is call;distance;locator for the band; the locator key is "Loc" joined
		// directly to the band, for example "Loc144MHz", without the underscore the other keys
		// use.
		_writer.WriteLine("CODXC="+BA.ObjectToString(_summary_message_md.Get((Object)("Call_"+Common.SmartStringFormatter("",_band)+"")))+";"+Common.NumberFormat(BA.ObjectToNumber(_summary_message_md.Get((Object)("Entfernung_"+Common.SmartStringFormatter("",_band)+""))),(int) (1),(int) (0))+";"+BA.ObjectToString(_summary_message_md.Get((Object)("Loc"+_band))));
		// Section header is always written; the remark text below it only when it is not empty.
		_writer.WriteLine("[Remarks]");
		if (_cd_remarks_ml._gettext().equals("") == false) {
			_writer.WriteLine(_cd_remarks_ml._gettext());
		}
		// Record count is taken from the list size, so it matches the lines WriteList writes next,
		// one per list item.
		_writer.WriteLine("[QSORecords;"+Common.SmartStringFormatter("",Integer.valueOf(_contestdaten.getSize()))+"]");
		_writer.WriteList(_contestdaten);
		// Close flushes the file; it is only reached when every write before it succeeded.
		_writer.Close();
		return "";
	}

	/**
	 * Runtime dispatch by name: the sender is stored first so the called handler can read it, and
	 * only B4XPAGE_CREATED is handled, with args[0] as its root view. Any other name returns
	 * SubNotFound.
	 */
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
			return _b4xpage_created((B4XViewWrapper) args[0]);
		}
		return BA.SubDelegator.SubNotFound;
	}

}

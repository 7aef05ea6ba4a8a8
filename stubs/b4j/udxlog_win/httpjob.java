// Stand-in for the OkHttpUtils2 HttpJob class (one HTTP request; JobDone(job) is raised on the target when it ends).
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.FxBA;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public static class _multipartfiledata {
		public boolean IsInitialized;
		public String Dir;
		public String FileName;
		public String KeyName;
		public String ContentType;
		public void Initialize() {
			IsInitialized = true;
			Dir = "";
			FileName = "";
			KeyName = "";
			ContentType = "";
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	public static class OkHttpRequest {
		public String Method = "GET";
		public String Url = "";
		public byte[] Body = null;
		public String ContentType = null;
		public int Timeout = 30000;
		public void setTimeout(int _ms) {
			Timeout = _ms;
		}
		public void SetContentType(String _contenttype) {
			ContentType = _contenttype;
		}
	}
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.httpjob", this);
			ba.loadHtSubs(this.getClass());
		}
	}
	public String _jobname = "";
	public boolean _success = false;
	public String _errormessage = "";
	public Object _target = null;
	public Object _tag = null;
	public OkHttpRequest _req = null;
	/**
	 * Unlike OkHttpUtils2, which writes the response to a temporary file that GetString and
	 * GetInputStream read and Release deletes, this stub keeps the whole response body in this
	 * array, and Release only drops the array.
	 */
	public byte[] _data = null;
	public Object _initialize(BA _ba, String _name, Object _targetmodule) throws Exception {
		innerInitialize(_ba);
		_jobname = _name;
		_target = _targetmodule;
		return this;
	}
	public String _download(String _link) throws Exception {
		_req = new OkHttpRequest();
		_req.Url = _link;
		httputils2service._submitjob(this);
		return "";
	}
	public String _poststring(String _link, String _text) throws Exception {
		_req = new OkHttpRequest();
		_req.Method = "POST";
		_req.Url = _link;
		_req.Body = _text.getBytes(StandardCharsets.UTF_8);
		_req.ContentType = "application/x-www-form-urlencoded";
		httputils2service._submitjob(this);
		return "";
	}
	public String _postmultipart(String _link, Map _namevalues, List _files) throws Exception {
		String _boundary = "---------------------------1461124740692";
		ByteArrayOutputStream _out = new ByteArrayOutputStream();
		if (_namevalues != null && _namevalues.IsInitialized()) {
			for (java.util.Map.Entry<Object, Object> _e : _namevalues.getObject().entrySet()) {
				_out.write(("--" + _boundary + "\r\nContent-Disposition: form-data; name=\"" + _e.getKey() + "\"\r\n\r\n" + _e.getValue() + "\r\n").getBytes(StandardCharsets.UTF_8));
			}
		}
		if (_files != null && _files.IsInitialized()) {
			for (int _i = 0; _i < _files.getSize(); _i++) {
				_multipartfiledata _fd = (_multipartfiledata) _files.Get(_i);
				_out.write(("--" + _boundary + "\r\nContent-Disposition: form-data; name=\"" + _fd.KeyName + "\"; filename=\"" + _fd.FileName + "\"\r\nContent-Type: " + _fd.ContentType + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
				_out.write(File.ReadBytes(_fd.Dir, _fd.FileName));
				_out.write("\r\n".getBytes(StandardCharsets.UTF_8));
			}
		}
		_out.write(("--" + _boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
		_req = new OkHttpRequest();
		_req.Method = "POST";
		_req.Url = _link;
		_req.Body = _out.toByteArray();
		_req.ContentType = "multipart/form-data; boundary=" + _boundary;
		httputils2service._submitjob(this);
		return "";
	}
	public OkHttpRequest _getrequest() throws Exception {
		return _req;
	}
	public String _getstring() throws Exception {
		return new String(_data, StandardCharsets.UTF_8);
	}
	public File.InputStreamWrapper _getinputstream() throws Exception {
		File.InputStreamWrapper _in = new File.InputStreamWrapper();
		_in.setObject(new java.io.ByteArrayInputStream(_data));
		return _in;
	}
	public String _release() throws Exception {
		_data = null;
		return "";
	}
	public String _complete(boolean _ok, byte[] _result, String _error) throws Exception {
		_success = _ok;
		_data = _result;
		_errormessage = _error;
		BA.of(_target).raiseEventFromUI(this, "jobdone", this);
		return "";
	}
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}

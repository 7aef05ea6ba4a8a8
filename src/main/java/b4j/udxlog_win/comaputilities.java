/*
 * Builds the plain records a cvmap works with: a latitude/longitude pair, a tile number with its
 * pixel offset, a map settings record, and cmapshape objects for lines and images. The _init
 * functions create a record, call Initialize for the defaults, then copy their arguments field by
 * field and return it. _initmap takes more flags than _tmap has fields, and the flags without a
 * field are not kept. The map record holds the caller's shape list, and cvmap walks that list when
 * it draws and when it tests clicks.
 */
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.FxBA;

// types and constructors of the tile map (cvmap): positions, map settings, shapes
public class comaputilities {
    public static comaputilities mostCurrent = new comaputilities();
    /**
     * The module's runtime uses no owning instance (null), and the static block registers this
     * class's subs with it so that BA can look them up by name.
     */
    public static BA ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.comaputilities", null);
    public static Common __c;

    static {
        ba.loadHtSubs(comaputilities.class);
    }

    public static Class<?> getObject() {
        return comaputilities.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    /**
     * A position in degrees; Initialize sets it to 0,0 and marks it initialized, and toString
     * prints the fields through BA.TypeToString.
     */
    public static class _tmaplatlng {
        public boolean IsInitialized;
        public double fLat;
        public double fLng;

        public void Initialize() {
            IsInitialized = true;
            fLat = 0;
            fLng = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    // tile number at a zoom level and the pixel offset (0..255) of the point inside that tile
    public static class _tmaptilenumberoffset {
        public boolean IsInitialized;
        public int fTileNumber;
        /**
         * For example, world pixel 600 gives tile 2 and offset 600 - 512 = 88; a negative pixel
         * gives a negative tile number with the offset still in 0..256.
         */
        public double fOffset;

        public void Initialize() {
            IsInitialized = true;
            fTileNumber = 0;
            fOffset = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Settings that cvmap reads in _draw and _click; cvmap copies fZoom and fDirection into its
     * own fields in _setmap, and its setters change those copies and not these fields.
     */
    public static class _tmap {
        public boolean IsInitialized;
        public _tmaplatlng fCenter;
        public int fZoom;
        public int fDirection;
        public boolean fShowCompass;
        public boolean fShowGrid;
        public boolean fShowCenter;
        public boolean fShowCenterLatLng;
        public boolean fShowScale;
        public boolean fShowZoom;
        public boolean fShowMenu;
        public List fShapes;

        public void Initialize() {
            IsInitialized = true;
            fCenter = new _tmaplatlng();
            fZoom = 0;
            fDirection = 0;
            fShowCompass = false;
            fShowGrid = false;
            fShowCenter = false;
            fShowCenterLatLng = false;
            fShowScale = false;
            fShowZoom = false;
            fShowMenu = false;
            // The List wrapper is created but not Initialize'd, so it reports not initialized;
            // cvmap tests IsInitialized before it walks fShapes, and an empty shape set draws
            // nothing.
            fShapes = new List();
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    // a line (two points) or an image at one point, drawn by a cvmap; answers getShape_Data / getShape_Type
    public static class cmapshape extends B4AClass.ImplB4AClass implements BA.SubDelegator {
        /**
         * cvmap draws and hit-tests "line" as a segment from _p1 to _p2 and treats any other value
         * as an image at _p1.
         */
        public String _type = "";
        public _tmaplatlng _p1;
        public _tmaplatlng _p2;
        public int _color;
        public int _width;
        /**
         * Either a B4X wrapper or a JavaFX Image; cvmap unwraps an AbsObjectWrapper before it
         * draws.
         */
        public Object _bitmap;
        public double _rotation;
        public String _name = "";

        public cmapshape() {
            // Each shape gets its own BA bound to itself, so callSub can answer for this instance.
            ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.comaputilities$cmapshape", this);
            ba.loadHtSubs(cmapshape.class);
        }

        public String _getshape_data() {
            return _name;
        }

        public String _getshape_type() {
            return _type;
        }

        @Override
        public Object callSub(String sub, Object sender, Object[] args) throws Exception {
            // Only the two upper-case sub names below are dispatched; any other name returns
            // SubNotFound.
            BA.senderHolder.set(sender);
            if (BA.fastSubCompare(sub, "GETSHAPE_DATA"))
                return _getshape_data();
            if (BA.fastSubCompare(sub, "GETSHAPE_TYPE"))
                return _getshape_type();
            return BA.SubDelegator.SubNotFound;
        }
    }

    /**
     * For example, _initlatlng(48.1, 11.5) gives fLat 48.1 and fLng 11.5.
     */
    public static _tmaplatlng _initlatlng(double _lat, double _lng) throws Exception {
        _tmaplatlng _l = new _tmaplatlng();
        _l.Initialize();
        _l.fLat = _lat;
        _l.fLng = _lng;
        return _l;
    }

    // the GPS position is not drawn by the map; only the point is kept
    public static Object _initgps(Object _latlng, byte _gpsstate) throws Exception {
        return _latlng;
    }

    public static _tmap _initmap(_tmaplatlng _center, byte _zoom, int _direction, boolean _showgps, boolean _showcompass, boolean _showgrid, boolean _showcenter, boolean _showcenterlatlng, boolean _showscale, boolean _showzoom, boolean _showmenu, boolean _showrotation, boolean _showshapes, List _shapes, boolean _movable, boolean _rotatable, Object _gps) throws Exception {
        _tmap _m = new _tmap();
        _m.Initialize();
        _m.fCenter = _center;
        // The byte zoom is widened as given, with no clamping; only cvmap._setzoomlevel limits
        // zoom to 0..19.
        _m.fZoom = _zoom;
        _m.fDirection = _direction;
        _m.fShowCompass = _showcompass;
        _m.fShowGrid = _showgrid;
        _m.fShowCenter = _showcenter;
        _m.fShowCenterLatLng = _showcenterlatlng;
        _m.fShowScale = _showscale;
        _m.fShowZoom = _showzoom;
        _m.fShowMenu = _showmenu;
        // The caller's List object itself is stored, not a copy, so shapes added to that list
        // later also appear on the map.
        _m.fShapes = _shapes;
        return _m;
    }

    public static Object _initshapeline(Object _p1, Object _p2, int _color, int _width, Object _name) throws Exception {
        cmapshape _s = new cmapshape();
        _s._type = "line";
        // The casts throw ClassCastException unless both points are _tmaplatlng records.
        _s._p1 = (_tmaplatlng) _p1;
        _s._p2 = (_tmaplatlng) _p2;
        _s._color = _color;
        _s._width = _width;
        // cvmap._moveto finds shapes by this name, and getShape_Data returns it.
        _s._name = BA.ObjectToString(_name);
        return _s;
    }

    public static Object _initshapeimage(Object _p, Object _bitmap, double _rotation, Object _name) throws Exception {
        cmapshape _s = new cmapshape();
        _s._type = "image";
        // An image uses only _p1; _p2 stays null, and cvmap reads _p2 only for lines.
        _s._p1 = (_tmaplatlng) _p;
        _s._bitmap = _bitmap;
        _s._rotation = _rotation;
        _s._name = BA.ObjectToString(_name);
        return _s;
    }

    // the shape object is drawn by whichever map gets it in its shape list
    public static Object _instanceshapeline(cvmap _map, Object _shape) throws Exception {
        return _shape;
    }

    public static Object _instanceshapeimage(cvmap _map, Object _shape) throws Exception {
        return _shape;
    }
}

/*
 * A Baidu map screen where the user builds a shape from placed points and sees its length,
 * perimeter and area. Two HandMapTouchListener instances, one for long press and one for touch,
 * share the same pair of TouchCoordinate holders. Those listeners, the buttons and the dialogs get
 * this activity and its @JvmField fields. updateDrawing rebuilds every overlay from points plus an
 * optional preview and sets area and perimeter. requestLocation starts a LocationClient only while
 * the location permission is held, and handleBack chooses between a save prompt and closing.
 */
package com.garlelor.area.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Magnifier
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.PolygonOptions
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.map.Stroke
import com.baidu.mapapi.map.TextOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.baidu.mapapi.utils.AreaUtil
import com.baidu.mapapi.utils.DistanceUtil
import settings.PreferenceFlags
import com.garlelor.area.R
import com.garlelor.area.zoom.MyZoom
import com.google.android.material.button.MaterialButton
import app.area.HandButtonListener
import app.area.HandClickListener
import app.area.HandDialogCallback
import app.area.HandMapTouchListener
import app.area.HandResultCallback
import app.area.ModeLocationListener
import app.dialog.CustomDialog
import app.listener.DialogClickListener
import app.permission.PermissionUtils
import app.record.RecordDao
import app.ref.TouchCoordinate
import compat.HostActivity
import geo.GeoUtils
import maptype.SatelliteDialog
import units.AreaFormatter
import java.util.Locale

/**
 * Draws an area by hand: each long press on the map places a corner (dragged under a magnifier and
 * committed on lift), the shape shows its area and perimeter, and save stores it as a record.
 */
class HandActivity : HostActivity() {

    // app data
    @JvmField
    val points = arrayListOf<LatLng>()
    /**
     * updateDrawing resets both to 0 and refills them, so after each call they describe what was
     * drawn, preview point included.
     */
    @JvmField
    var area: Double = 0.0
    @JvmField
    var perimeter: Double = 0.0
    /**
     * Kotlin's lazy builds the DAO on first access through MyZoom. MyZoom opens the database with
     * this activity's application context, and the default lazy mode synchronizes that first
     * access.
     */
    @JvmField
    val recordDao: Lazy<RecordDao> = lazy { MyZoom.instance.getDatabase(this).recordDao() }

    // views
    lateinit var mapView: MapView
    lateinit var mBaiduMap: BaiduMap
    lateinit var backBtn: View
    @JvmField
    var magnifier: Magnifier? = null
    @JvmField
    var mapTypeItem: MenuItem? = null

    // permission launchers (HandResultCallback is one raw ActivityResultCallback for both)
    @JvmField
    val locationPermission = Manifest.permission.ACCESS_FINE_LOCATION
    @Suppress("UNCHECKED_CAST")
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        HandResultCallback(this, 0) as ActivityResultCallback<Boolean>
    )
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        HandResultCallback(this, 1) as ActivityResultCallback<ActivityResult>
    )

    private var locationClient: LocationClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hand)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener(HandClickListener(this, 0))
        // System back goes through handleBack, so a drawn shape is not dropped without the prompt;
        // the toolbar's up arrow is handled by HandClickListener instead.
        onBackPressedDispatcher.addCallback(this) { handleBack() }

        // init map view
        mapView = findViewById(R.id.map_view)
        mBaiduMap = mapView.map
        // The saved preference picks the starting map type, while onCreateOptionsMenu later reads
        // the type back from the map itself.
        mBaiduMap.mapType = if (PreferenceFlags.isOn(this, "satellite_map")) {
            BaiduMap.MAP_TYPE_SATELLITE
        } else {
            BaiduMap.MAP_TYPE_NORMAL
        }
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(16.0f))
        if (Build.VERSION.SDK_INT >= 28) {
            // the constructor is the API 28 way; Magnifier.Builder needs 29
            @Suppress("DEPRECATION")
            magnifier = Magnifier(mapView)
        }

        // buttons and the long press that places points
        backBtn = findViewById(R.id.btn_back)
        val resetBtn = findViewById<MaterialButton>(R.id.btn_reset)
        val saveBtn = findViewById<MaterialButton>(R.id.btn_save)
        backBtn.setOnClickListener(HandButtonListener(this, resetBtn, saveBtn, 1))
        resetBtn.setOnClickListener(HandButtonListener(this, resetBtn, saveBtn, 0))
        saveBtn.setOnClickListener(HandClickListener(this, 2))
        findViewById<View>(R.id.btn_locate).setOnClickListener(HandClickListener(this, 1))
        // The long-press and touch listeners get the same two TouchCoordinate objects, so a
        // position one of them records is visible to the other.
        val touchX = TouchCoordinate()
        val touchY = TouchCoordinate()
        mBaiduMap.setOnMapLongClickListener(HandMapTouchListener(this, resetBtn, touchX, touchY))
        mBaiduMap.setOnMapTouchListener(HandMapTouchListener(touchX, touchY, this, saveBtn))

        // show the current position if location is already allowed
        requestLocation(false)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.activity_map_type, menu)
        // This signature allows menu to be null, and mapTypeItem then stays null; the first item
        // is assumed to be the map-type entry.
        mapTypeItem = menu?.getItem(0)
        mapTypeItem?.title = getString(
            if (mBaiduMap.mapType == BaiduMap.MAP_TYPE_SATELLITE) R.string.satellite_map else R.string.normal_map
        )
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.map_type) {
            val satelliteDialog = SatelliteDialog(this)
            satelliteDialog.listener = DialogClickListener(this, 4)
            satelliteDialog.show()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Leaving with a drawn shape asks whether to save it first (HandDialogCallback); otherwise the
     * screen closes at once.
     */
    fun handleBack() {
        // More than two points means a polygon is on screen. For example, three points bring up
        // the prompt, while two (a single line) close the screen at once.
        if (points.size > 2) {
            val dialog = CustomDialog(this).apply {
                titleText = getString(R.string.exit_cal)
                messageText = getString(R.string.hand_exit_tip)
                positiveText = getString(R.string.string_save)
                listener = HandDialogCallback(this@HandActivity)
            }
            dialog.show()
        } else {
            finish()
        }
    }

    /**
     * Centres the map on the current position once location is allowed. Without the permission
     * it is asked for only when [ask] is true (the locate button); the permission callbacks pass
     * false.
     */
    fun requestLocation(ask: Boolean) {
        // Without the permission, the method returns before any client exists; ask only decides
        // whether the system prompt is shown first.
        if (PermissionUtils.checkSelfPermission(this, locationPermission) != PackageManager.PERMISSION_GRANTED) {
            if (ask) {
                permissionLauncher.launch(locationPermission)
            }
            return
        }
        // The client and its ModeLocationListener (case 1) are made once and kept, so repeated
        // calls do not register the listener twice.
        val client = locationClient ?: LocationClient(this, LocationClientOption().apply {
            setOpenGnss(true)
        }).also {
            it.registerLocationListener(ModeLocationListener(this, 1))
            locationClient = it
        }
        // start runs on every call. The map only moves from lastKnownLocation, which can be null
        // before any fix, so a call may leave the map where it is.
        client.start()
        client.lastKnownLocation?.let {
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(LatLng(it.latitude, it.longitude)))
        }
    }

    /**
     * Redraws the placed points plus [preview] (the point being dragged, unless it is already the
     * last placed one): one point is a marker, two a line with its length, three or more a polygon
     * with its area in the chosen unit. Keeps [area] and [perimeter] of what is drawn.
     */
    fun updateDrawing(preview: LatLng?) {
        // This is a copy, so adding the preview never changes points.
        val shape = ArrayList(points)
        // The !== operator compares identity. The preview is skipped only when it is the very same
        // object as the last placed point; an equal but separate LatLng is still added.
        if (preview != null && shape.lastOrNull() !== preview) {
            shape.add(preview)
        }
        // Only placed points count here, so a drawing that is just the preview keeps the back
        // button disabled.
        backBtn.isEnabled = points.isNotEmpty()
        mBaiduMap.clear()
        area = 0.0
        perimeter = 0.0
        // The sum runs along the open path. For example, sides of 3 m and 4 m give 7; the polygon
        // branch below adds the closing side.
        for (i in 1 until shape.size) {
            perimeter += DistanceUtil.getDistance(shape[i - 1], shape[i])
        }
        when {
            // One point is drawn as a marker. With no points, no branch matches, and the map stays
            // empty with area and perimeter at 0.
            shape.size == 1 -> mBaiduMap.addOverlay(
                MarkerOptions().position(shape[0]).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_mark))
            )
            shape.size == 2 -> {
                mBaiduMap.addOverlay(PolylineOptions().width(5).color(0xAA00FF00.toInt()).points(shape))
                // The label sits at the bounding-box centre, which for two points is their
                // midpoint; perimeter here is that one segment's length.
                val middle = LatLngBounds.Builder().include(shape[0]).include(shape[1]).build().center
                mBaiduMap.addOverlay(
                    TextOptions().position(middle).text(String.format("%.2f m", perimeter))
                        .fontSize(20).bgColor(-0x1).fontColor(-0x1000000)
                )
            }
            shape.size > 2 -> {
                val latLngs = GeoUtils.convertPoints(shape)
                // This adds the closing side from the last point back to the first. For example, a
                // 3-4-5 triangle reaches 3 + 4 + 5 = 12 m.
                perimeter += DistanceUtil.getDistance(shape[shape.size - 1], shape[0])
                area = AreaUtil.calculateArea(latLngs)
                // The unit comes from "my_unit" in the "sp" preferences. When none was saved, the
                // default is 11 for a Chinese-language locale and 0 otherwise.
                val unit = getSharedPreferences("sp", MODE_PRIVATE)
                    .getInt("my_unit", if (Locale.getDefault().language.startsWith("zh")) 11 else 0)
                mBaiduMap.addOverlay(
                    PolygonOptions().points(latLngs).fillColor(0xAAFFFF00.toInt())
                        .stroke(Stroke(5, 0xAA00FF00.toInt()))
                )
                // GeoUtils.getCenter averages the corners, so the area label sits at their mean
                // position, not at a bounding-box centre.
                mBaiduMap.addOverlay(
                    TextOptions().position(GeoUtils.getCenter(latLngs))
                        .text(AreaFormatter.formatArea(this, unit, area))
                        .fontSize(26).bgColor(-0x1).fontColor(-0x1000000)
                )
            }
        }
        // Two or more points show the perimeter, which for a polygon includes the closing side;
        // otherwise the subtitle is removed.
        supportActionBar?.subtitle = if (shape.size > 1) getString(R.string.hand_perimeter, perimeter) else null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The client exists only if requestLocation once got past the permission check, hence the
        // safe call.
        locationClient?.stop()
        mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    companion object {
        const val INIT_FLAG = 0
    }
}

/*
 * Records map points while tracking is on and shows them on a Baidu map: a line with its distance
 * for two points, and a filled polygon with its area for three or more. The same figure is also
 * pushed into an ongoing notification. onCreate wires the binding, map, location client and
 * notification builder. startLocation starts the client and either begins a fresh track or first
 * asks about saving. The static updateTrack reads the shared points list and the tracking and
 * resumed flags to decide what to draw. While the activity is paused it still refreshes the
 * notification but leaves the map alone.
 */
package com.garlelor.area.activity

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.garlelor.area.databinding.MapScreenBinding
import androidx.constraintlayout.widget.ConstraintLayout
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.PolygonOptions
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.map.Stroke
import com.baidu.mapapi.map.TextOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.utils.AreaUtil
import com.baidu.mapapi.utils.DistanceUtil
import settings.PreferenceFlags
import maptype.MapStyle
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import androidx.activity.result.contract.ActivityResultContracts
import base.AppConfig
import compat.HostActivity
import units.AreaFormatter
import app.listener.DialogClickListener
import app.area.DetourCallbacks
import app.area.DetourClickListener
import app.area.DetourDialogListener
import app.area.DetourLocationListener
import app.area.ActivityHolder
import app.area.ReverseGeocodeListener
import app.area.ResetDismissListener
import maptype.SatelliteDialog
import geo.GeoUtils
import geo.NotificationContext
import app.dialog.CustomDialog
import app.dialog.NoTipDialog
import holder.ModelHolder
import holder.RecordDaoInitializer
import app.area.BackPressCallback
import compat.LocationPermissionChecker
import compat.NotificationBuilders
import compat.NotificationChannels
import app.permission.PermissionUtils
import app.holder.ViewLookup
import java.util.Locale
import com.garlelor.area.R

class DetourActivity : HostActivity() {

    lateinit var binding: MapScreenBinding

    /**
     * Starts at 11 for a Chinese-language default locale and 0 otherwise, then the "my_unit"
     * preference overrides it if present; updateTrack hands it to AreaFormatter.formatArea.
     */
    var unitIndex = 0

    @JvmField val permission = Manifest.permission.ACCESS_FINE_LOCATION
    @JvmField val modelHolder: ModelHolder = ModelHolder(RecordDaoInitializer(this, 2))

    // app data
    @JvmField val points = arrayListOf<LatLng>()
    /**
     * Passed into the MyLocationConfiguration built in onCreate; changing it later has no effect
     * unless the configuration is set again.
     */
    @JvmField var locationMode: MyLocationConfiguration.LocationMode =
        MyLocationConfiguration.LocationMode.FOLLOWING

    // a tool use to get address
    val geoCoder = GeoCoder.newInstance()
    /**
     * Holds the last value computed by updateTrack for three or more points; it is not reset when
     * fewer points exist or when a new track starts.
     */
    @JvmField var area: Double = 0.0

    // views
    lateinit var startBtn: MaterialButton
    /**
     * Both resetBtn and saveBtn are disabled when startLocation begins a fresh track from two or
     * fewer points.
     */
    lateinit var resetBtn: MaterialButton
    lateinit var saveBtn: MaterialButton

    lateinit var mapView: MapView
    lateinit var baiduMap: BaiduMap

    // permission launcher
    @JvmField val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), DetourCallbacks(this, 0)::onActivityResult)
    @JvmField val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DetourCallbacks(this, 1)::onActivityResult)
    @JvmField val backgroundPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DetourCallbacks(this, 2)::onActivityResult)

    /**
     * Created once at construction and reused for every first-point marker that updateTrack adds.
     */
    val markerIcon: BitmapDescriptor =
        BitmapDescriptorFactory.fromResource(R.drawable.ic_mark)

    /**
     * Created in onCreate, so every use goes through ?. and does nothing if creation never
     * happened.
     */
    @JvmField var locationClient: LocationClient? = null
    val locationListener = DetourLocationListener(this)

    // use for decide if ui should be refreshed
    var resumed = false

    // whether the satellite map is shown
    var satelliteMode = true

    // use for notification
    @JvmField var notification: Notification? = null
    /**
     * All three are filled in onCreate. On API 26 and later the builder comes from
     * NotificationBuilders.create, and if that returns null both notificationBuilder and
     * notification stay null.
     */
    var notificationChannel: NotificationContext? = null
    var notificationBuilder: Notification.Builder? = null
    var notificationManager: NotificationManager? = null
    /**
     * true while points are being recorded. It gates updateTrack and decides whether onBackClick
     * asks first.
     */
    @JvmField var tracking = false

    // last measured position
    @JvmField var lastPoint: LatLng? = null
    @JvmField var currentAddress: String? = null

    val geoCodeListener = ReverseGeocodeListener(this)
    /**
     * Holds the first item of the inflated menu, whose title shows the current map type; it stays
     * null if onCreateOptionsMenu receives a null menu.
     */
    @JvmField var mapTypeItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bind the layout's views, naming the first missing one on failure
        val root = layoutInflater.inflate(R.layout.activity_detour, null, false)
        // missingId always names the lookup currently being tried and only advances after a
        // success. For example, if btn_reset is found but btn_save is not, the exception below
        // reports btn_save.
        var missingId = R.id.btn_reset
        var inflated: MapScreenBinding? = null
        val resetButton = ViewLookup.findChildViewById(root, R.id.btn_reset) as MaterialButton?
        if (resetButton != null) {
            missingId = R.id.btn_save
            val saveButton = ViewLookup.findChildViewById(root, R.id.btn_save) as MaterialButton?
            if (saveButton != null) {
                missingId = R.id.map_config_btn
                val configButton =
                    ViewLookup.findChildViewById(root, R.id.map_config_btn) as FloatingActionButton?
                if (configButton != null) {
                    missingId = R.id.map_view
                    val mapViewChild = ViewLookup.findChildViewById(root, R.id.map_view) as MapView?
                    if (mapViewChild != null) {
                        missingId = R.id.start_btn
                        val startButton =
                            ViewLookup.findChildViewById(root, R.id.start_btn) as MaterialButton?
                        if (startButton != null) {
                            missingId = R.id.toolbar
                            val toolbarChild =
                                ViewLookup.findChildViewById(root, R.id.toolbar) as Toolbar?
                            if (toolbarChild != null) {
                                // The binding is built only when all six lookups succeed; any
                                // single miss leaves inflated null.
                                inflated = MapScreenBinding(
                                    root as ConstraintLayout, resetButton, saveButton,
                                    configButton, mapViewChild, startButton, toolbarChild, 6
                                )
                            }
                        }
                    }
                }
            }
        }
        // Naming the resource makes a layout mismatch fail immediately with the exact missing view
        // instead of failing later on a lateinit access.
        binding = inflated ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(missingId)
        )
        setContentView(binding.root)
        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener(DetourClickListener(this, 0))
        // get unit from shared preferences
        unitIndex = if (Locale.getDefault().language.startsWith("zh")) {
            11
        } else {
            0
        }
        // The preference file is read once here, so unit changes made elsewhere during this
        // activity's lifetime are not picked up.
        val sharedPreferences = getSharedPreferences("sp", MODE_PRIVATE)
        unitIndex = sharedPreferences.getInt("my_unit", unitIndex)
        // init map view
        geoCoder.setOnGetGeoCodeResultListener(geoCodeListener)
        mapView = binding.mapView
        val stylePath: String = MapStyle.path(this)
        mapView.setMapCustomStylePath(stylePath)
        // The style path is always applied, but the custom style is only switched on when
        // AppConfig.mapStyle equals 2.
        mapView.setMapCustomStyleEnable(AppConfig.mapStyle == 2)
        baiduMap = mapView.map
        // The same flag later chooses the menu title in onCreateOptionsMenu, so the map type and
        // the label start out consistent.
        satelliteMode = PreferenceFlags.isOn(this, "satellite_map")
        baiduMap.mapType = if (satelliteMode) {
            BaiduMap.MAP_TYPE_SATELLITE
        } else {
            BaiduMap.MAP_TYPE_NORMAL
        }

        // init baiduMap
        baiduMap.isMyLocationEnabled = true
        val status = MapStatusUpdateFactory.zoomTo(16.0f)
        baiduMap.animateMapStatus(status)
        // Passing true enables the direction arrow, and the null marker keeps the SDK's default
        // location icon.
        baiduMap.setMyLocationConfiguration(MyLocationConfiguration(locationMode, true, null))
        baiduMap.setOnMapTouchListener(DetourCallbacks(this, 3))

        // hide the map view's second child if it is an image
        try {
            // This hides the map view's second child only when it is an ImageView. Any failure is
            // caught and setup continues.
            val child = mapView.getChildAt(1)
            if (child is ImageView) {
                child.visibility = View.INVISIBLE
            }
        } catch (e: Throwable) {
        }

        // init location client
        val option = LocationClientOption().apply {
            setLocationPurpose(LocationClientOption.BDLocationPurpose.Transport)
            setIsNeedAddress(false)
            setNeedNewVersionRgc(false)
            setOpenGnss(true)
        }
        // The client is created even without permission; it is only started below when permission
        // is already present, or later in startLocation.
        locationClient = LocationClient(this, option)
        locationClient?.registerLocationListener(locationListener)
        notificationManager = getSystemService(
            NOTIFICATION_SERVICE
        ) as NotificationManager
        // From API 26 the builder comes from NotificationBuilders after the channel is prepared.
        // Older versions use the plain Notification.Builder. Both start with the text "0.0", which
        // updateTrack replaces once points exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = NotificationContext(this)
            NotificationChannels.prepare()
            val netNoticeInfo =
                NotificationBuilders.create(notificationChannel!!.applicationContext)
                    .setContentIntent(
                        PendingIntent.getActivity(
                            this, 0, Intent(this, DetourActivity::class.java),
                            PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                    .setContentTitle(getString(R.string.notification_title))
                    .setContentText("0.0")
                    .setSmallIcon(R.drawable.logo)
                    .setAutoCancel(false)
            notificationBuilder = netNoticeInfo
            // The safe call matters here because the builder from NotificationBuilders.create is
            // nullable.
            notification = netNoticeInfo?.build()
        } else {
            notificationBuilder = Notification.Builder(this)
            notificationBuilder?.apply {
                setContentIntent(
                    PendingIntent.getActivity(
                        this@DetourActivity,
                        0,
                        Intent(this@DetourActivity, DetourActivity::class.java),
                        PendingIntent.FLAG_IMMUTABLE
                    )
                )
                setContentTitle(getString(R.string.notification_title))
                setSmallIcon(R.drawable.logo)
                setContentText("0.0")
                setWhen(System.currentTimeMillis())
            }
            notification = notificationBuilder!!.build()
        }
        // Below API 23 there is no runtime permission, so the client starts unconditionally;
        // otherwise it needs ACCESS_FINE_LOCATION.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.checkSelfPermission(
                this, permission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            locationClient?.start()
            // show the last known location
            val location = locationClient?.lastKnownLocation
            location?.let {
                val mLocation = MyLocationData.Builder()
                    .latitude(it.latitude)
                    .longitude(it.longitude)
                    .build()
                baiduMap.setMyLocationData(mLocation)
            }
        }

        startBtn = binding.startBtn
        resetBtn = binding.btnReset
        saveBtn = binding.btnSave
        startBtn.setOnClickListener(DetourClickListener(this, 1))
        binding.mapConfigBtn.setOnClickListener(
            DetourClickListener(
                this,
                2
            )
        )
        resetBtn.setOnClickListener(DetourClickListener(this, 3))
        saveBtn.setOnClickListener(DetourClickListener(this, 4))

        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 2))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.activity_map_type, menu)
        // The title lookup assumes the map-type entry is the first item in activity_map_type.
        mapTypeItem = menu?.getItem(0)
        mapTypeItem?.title =
            getString(if (satelliteMode) R.string.satellite_map else R.string.normal_map)
        return true
    }

    /**
     * Only the map_type item opens the satellite dialog; every item still falls through to the
     * superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.map_type) {
            val satelliteDialog = SatelliteDialog(this)
            satelliteDialog.listener = DialogClickListener(
                this,
                2
            )
            satelliteDialog.show()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Leaving mid-track goes through a confirmation dialog whose outcome is handled by
     * DetourDialogListener; when not tracking, the activity finishes at once.
     */
    fun onBackClick() {
        if (tracking) {
            // ask for exit
            val dialog = CustomDialog(this).apply {
                titleText = getString(R.string.exit_cal)
                messageText = getString(R.string.exit_cal_tip)
                listener = DetourDialogListener(this@DetourActivity, 0)
            }
            dialog.show()
        } else {
            finish()
        }
    }

    /**
     * The camera is first fitted to the bounding box of all points so the snapshot frames the
     * whole track. The result arrives in DetourCallbacks. When finishAfterShot is true, finish is
     * called right after the request, not after that callback runs.
     */
    fun saveSnapshot(finishAfterShot: Boolean) {
        val latLngBuilder = LatLngBounds.Builder()
        latLngBuilder.include(points)
        val status = MapStatusUpdateFactory.newLatLngBounds(latLngBuilder.build())
        baiduMap.setMapStatus(status)
        baiduMap.snapshot(DetourCallbacks(this, 4))
        if (finishAfterShot) {
            finish()
        }
    }

    /**
     * Calling start again covers the case where permission was granted after onCreate. With more
     * than two points, for example three, a non-cancelable dialog asks about saving before
     * anything is cleared. With two or fewer points, the points are dropped silently and tracking
     * begins.
     */
    fun startLocation() {
        locationClient?.start() // permission may have been granted after onCreate
        if (points.size > 2) {
            // ask for save
            val dialog = CustomDialog(this).apply {
                titleText = getString(R.string.string_reset_tip)
                positiveText = getString(R.string.string_save)
                messageText = getString(R.string.exit_save_tip)
                listener = DetourDialogListener(this@DetourActivity, 3)
                setCanceledOnTouchOutside(false)
                setOnDismissListener(ResetDismissListener(this@DetourActivity))
                setCancelable(false)
            }
            dialog.show()
        } else {
            points.clear()
            resetBtn.isEnabled = false
            saveBtn.isEnabled = false
            tracking = true
            startBtn.text = getString(R.string.string_stop)
            startBtn.setBackgroundColor(Color.parseColor("#943434"))
        }
        // show notification when tracking
        if (LocationPermissionChecker(this).isGranted()) {
            locationClient?.enableLocInForeground(1001, notification)
        } else if (PreferenceFlags.isOn(this, "show_notification")) {
            // show info dialog
            val noTipDialog = NoTipDialog(this).apply {
                title = getString(R.string.notification_perm_title)
                message = getString(R.string.notification_perm_info)
                positiveText = getString(R.string.action_confirm)
                listener = ActivityHolder(this@DetourActivity)
            }
            noTipDialog.show()

        }
    }

    /**
     * Setting tracking to false makes any later updateTrack call a no-op. The client leaves the
     * foreground, loses its listener and stops before the geocoder and map view are destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        tracking = false
        locationClient?.disableLocInForeground(true)
        locationClient?.unRegisterLocationListener(locationListener)
        locationClient?.stop()
        geoCoder.destroy()
        mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // While paused, updateTrack still updates the notification but skips all map drawing.
        resumed = false
        mapView.onPause()
    }

    /**
     * Drawing resumes, but nothing on the map is redrawn until the next updateTrack call.
     */
    override fun onResume() {
        super.onResume()
        resumed = true
        mapView.onResume()
    }

    companion object {
        const val defaultUnit = 0

        /**
         * Returns immediately unless tracking is on or the list is empty. Otherwise it branches on
         * the point count: one point reverse-geocodes and marks, two points draw a distance line,
         * and three or more draw an area polygon.
         */
        @JvmStatic fun updateTrack(activity: DetourActivity) {
            if (activity.tracking) {
                val points = activity.points
                val size = points.size
                if (size == 0) {
                    return
                }
                // The reverse lookup uses a 300 m radius and reports to geoCodeListener. The
                // marker is added without clearing the map, so it sits on top of whatever overlays
                // already exist.
                if (size == 1) {
                    val option = ReverseGeoCodeOption()
                        .location(points[0])
                        .newVersion(1)
                        .radius(300)
                    // For address
                    activity.geoCoder.reverseGeoCode(option)
                    if (!activity.resumed) {
                        return
                    }
                    // mark the first point
                    val markOption = MarkerOptions()
                        .position(points[0])
                        .icon(activity.markerIcon)
                    activity.baiduMap.addOverlay(markOption)
                    return
                }
                // distance compute only use line
                if (size == 2) {
                    // DistanceUtil returns metres, formatted to two decimals, so 12.345 becomes
                    // "12.35 m". String.format uses the default locale, so the decimal separator
                    // follows it.
                    val distance1 = DistanceUtil.getDistance(
                        points[0], points[1]
                    )
                    val sDis = String.format("%.2f m", distance1)
                    // Update notification
                    activity.notificationBuilder?.setContentText(sDis)
                    activity.notificationBuilder?.let { activity.notification = it.build() }
                    activity.notificationManager?.notify(1001, activity.notification)
                    if (!activity.resumed) {
                        return
                    }
                    // Clearing first removes the earlier marker or line, so only the current
                    // segment and its label remain. The label sits at the centre of the two
                    // points' bounding box, which is their latitude and longitude midpoint.
                    activity.baiduMap.clear()
                    val polylineOptions = PolylineOptions()
                        .width(5)
                        .color(0xAA00FF00.toInt())
                        .points(points)
                    // Textview use
                    val textOption = TextOptions()
                    val middle = LatLngBounds.Builder()
                        .include(points[0])
                        .include(points[1])
                        .build().center
                    textOption
                        .position(middle)
                        .text(sDis)
                        .fontSize(20)
                        .bgColor(Color.WHITE)
                        .fontColor(Color.BLACK)
                    activity.baiduMap.addOverlay(polylineOptions)
                    activity.baiduMap.addOverlay(textOption)
                    return
                }
                // use polygon see more points
                val latLngs = GeoUtils.convertPoints(points)
                activity.area = AreaUtil.calculateArea(latLngs)
                // Update notification
                activity.notificationBuilder?.setContentText(
                    AreaFormatter.formatArea(activity, activity.unitIndex, activity.area)
                )
                activity.notificationBuilder?.let { activity.notification = it.build() }
                activity.notificationManager?.notify(1001, activity.notification)
                if (!activity.resumed) {
                    return
                }
                // Each update clears the map and redraws the whole polygon with its area label at
                // GeoUtils.getCenter, so the cost grows with the number of points.
                activity.baiduMap.clear()
                val polygonOptions = PolygonOptions()
                    .points(latLngs)
                    .fillColor(0xAAFFFF00.toInt())
                    .stroke(Stroke(5, (0xAA00FF00).toInt()))
                // Textview use
                val textOption = TextOptions()
                textOption.position(GeoUtils.getCenter(latLngs))
                    .text(AreaFormatter.formatArea(activity, activity.unitIndex, activity.area))
                    .fontSize(26)
                    .bgColor(Color.WHITE)
                    .fontColor(Color.BLACK)
                activity.baiduMap.addOverlay(polygonOptions)
                activity.baiduMap.addOverlay(textOption)
            }
        }
    }
}

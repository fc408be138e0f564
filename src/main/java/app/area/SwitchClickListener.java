/*
 * Packs three unrelated click actions into one listener, with type choosing the action and first
 * and second holding the objects it needs. Type 0 refits a DetailActivity map to its record's
 * points. Type 1 applies the map-type choice from SatelliteDialog to the screen that owns the
 * dialog's listener, then dismisses the dialog. Any other type opens a link from UpdateDialog in
 * an external viewer and closes that dialog. The map-type choice is saved in shared preferences
 * before the screen is updated.
 */
package app.area;

import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLngBounds;
import com.garlelor.area.MainActivity;
import com.garlelor.area.R;
import com.garlelor.area.activity.DetailActivity;
import com.garlelor.area.activity.DetourActivity;
import com.garlelor.area.activity.DistanceActivity;
import com.garlelor.area.activity.HandActivity;

import app.dialog.UpdateDialog;
import compat.HostActivity;
import app.record.MapRecord;
import app.listener.DialogClickListener;
import maptype.DialogModel;
import maptype.SatelliteDialog;
import state.SatelliteState;

public final class SwitchClickListener implements View.OnClickListener {
    public final int type;
    /**
     * The meaning depends on type. For 0 it is a DetailActivity and a BaiduMap, for 1 a
     * SatelliteDialog and a SatelliteState, and otherwise a String link and an UpdateDialog; a
     * mismatch fails with ClassCastException.
     */
    public final Object first;
    public final Object second;

    public SwitchClickListener(Object first, int type, Object second) {
        this.first = first;
        this.second = second;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DetailActivity detailActivity = (DetailActivity) this.first;
                BaiduMap baiduMap = (BaiduMap) this.second;
                int detailFlag = DetailActivity.DEFAULT_FLAG;
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                MapRecord mapRecord = detailActivity.record;
                // The camera is refitted to the record's stored points each time the button is
                // pressed.
                builder.include(mapRecord != null ? mapRecord.points : null);
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
                return;
            case 1:
                SatelliteDialog satelliteDialog = (SatelliteDialog) this.first;
                SatelliteState satelliteState = (SatelliteState) this.second;
                int dialogFlag = SatelliteDialog.DEFAULT_FLAG;
                // With no listener, nothing is saved or switched, but the dialog is still
                // dismissed below.
                DialogModel dialogModel = satelliteDialog.listener;
                if (dialogModel != null) {
                    boolean satellite = satelliteState.satellite;
                    // The listener's type picks the host screen: 0 MainActivity, 1 DetailActivity,
                    // 2 DetourActivity, 3 DistanceActivity, and any other value HandActivity.
                    DialogClickListener clickListener = (DialogClickListener) dialogModel;
                    // The title defaults to the normal map; each satellite branch overwrites it
                    // before the title is set.
                    int titleRes = R.string.normal_map;
                    HostActivity host = clickListener.activity;
                    // Map type 2 is the satellite map, 1 the normal map
                    switch (clickListener.type) {
                        case 0: {
                            MainActivity mainActivity = (MainActivity) host;
                            // Every host writes the same "satellite_map" key in the "sp" file, so
                            // the choice carries across screens; apply writes in the background.
                            SharedPreferences.Editor editor = mainActivity.getSharedPreferences("sp", Context.MODE_PRIVATE).edit();
                            editor.putBoolean("satellite_map", satellite);
                            editor.apply();
                            // The main screen has no map switched here; only its label text
                            // changes, and only if the label exists.
                            TextView mapTypeText = mainActivity.mapTypeText;
                            if (mapTypeText == null) {
                                break;
                            }
                            mapTypeText.setText(mainActivity.getString(satellite ? R.string.satellite_map : titleRes));
                            break;
                        }
                        case 1: {
                            DetailActivity detail = (DetailActivity) host;
                            SharedPreferences.Editor editor = detail.getSharedPreferences("sp", Context.MODE_PRIVATE).edit();
                            editor.putBoolean("satellite_map", satellite);
                            editor.apply();
                            // map stays null when there is no map view, so the type change is
                            // skipped while the preference is still saved.
                            BaiduMap map = null;
                            MenuItem item;
                            if (satellite) {
                                MapView mapView = detail.mapView;
                                if (mapView != null) {
                                    map = mapView.getMap();
                                }
                                if (map != null) {
                                    map.setMapType(2);
                                }
                                item = detail.mapTypeItem;
                                // If the menu item has not been created yet, the title update is
                                // skipped, but the preference and map type are already applied.
                                if (item == null) {
                                    break;
                                }
                                titleRes = R.string.satellite_map;
                            } else {
                                MapView mapView = detail.mapView;
                                if (mapView != null) {
                                    map = mapView.getMap();
                                }
                                if (map != null) {
                                    map.setMapType(1);
                                }
                                item = detail.mapTypeItem;
                                if (item == null) {
                                    break;
                                }
                            }
                            item.setTitle(detail.getString(titleRes));
                            break;
                        }
                        case 2: {
                            DetourActivity detourActivity = (DetourActivity) host;
                            SharedPreferences.Editor editor = detourActivity.getSharedPreferences("sp", Context.MODE_PRIVATE).edit();
                            editor.putBoolean("satellite_map", satellite);
                            editor.apply();
                            MenuItem item;
                            if (satellite) {
                                // This host's baiduMap field is used directly, without the null
                                // checks of the DetailActivity branch.
                                BaiduMap map = detourActivity.baiduMap;
                                map.setMapType(2);
                                item = detourActivity.mapTypeItem;
                                if (item == null) {
                                    break;
                                }
                                titleRes = R.string.satellite_map;
                            } else {
                                BaiduMap map = detourActivity.baiduMap;
                                map.setMapType(1);
                                item = detourActivity.mapTypeItem;
                                if (item == null) {
                                    break;
                                }
                            }
                            item.setTitle(detourActivity.getString(titleRes));
                            break;
                        }
                        case 3: {
                            DistanceActivity distanceActivity = (DistanceActivity) host;
                            SharedPreferences.Editor editor = distanceActivity.getSharedPreferences("sp", Context.MODE_PRIVATE).edit();
                            editor.putBoolean("satellite_map", satellite);
                            editor.apply();
                            MenuItem item;
                            if (satellite) {
                                // mapView is read without a null check here, unlike the
                                // DetailActivity branch.
                                MapView mapView = distanceActivity.mapView;
                                BaiduMap map = mapView.getMap();
                                if (map != null) {
                                    map.setMapType(2);
                                }
                                item = distanceActivity.mapTypeItem;
                                if (item == null) {
                                    break;
                                }
                                titleRes = R.string.satellite_map;
                            } else {
                                MapView mapView = distanceActivity.mapView;
                                BaiduMap map = mapView.getMap();
                                if (map != null) {
                                    map.setMapType(1);
                                }
                                item = distanceActivity.mapTypeItem;
                                if (item == null) {
                                    break;
                                }
                            }
                            item.setTitle(distanceActivity.getString(titleRes));
                            break;
                        }
                        default: {
                            HandActivity handActivity = (HandActivity) host;
                            SharedPreferences.Editor editor = handActivity.getSharedPreferences("sp", Context.MODE_PRIVATE).edit();
                            editor.putBoolean("satellite_map", satellite);
                            editor.apply();
                            MenuItem item;
                            if (satellite) {
                                MapView mapView = handActivity.mapView;
                                BaiduMap map = mapView.getMap();
                                if (map != null) {
                                    map.setMapType(2);
                                }
                                item = handActivity.mapTypeItem;
                                if (item == null) {
                                    break;
                                }
                                titleRes = R.string.satellite_map;
                            } else {
                                MapView mapView = handActivity.mapView;
                                BaiduMap map = mapView.getMap();
                                if (map != null) {
                                    map.setMapType(1);
                                }
                                item = handActivity.mapTypeItem;
                                if (item == null) {
                                    break;
                                }
                            }
                            item.setTitle(handActivity.getString(titleRes));
                            break;
                        }
                    }
                }
                // Reached after every host branch and after a null listener, so the dialog always
                // closes.
                satelliteDialog.dismiss();
                return;
            default:
                String linkUrl = (String) this.first;
                UpdateDialog updateDialog = (UpdateDialog) this.second;
                int updateFlag = UpdateDialog.DEFAULT_FLAG;
                try {
                    // Opens the link with ACTION_VIEW. If no app can handle it, the exception is
                    // swallowed and the dialog still closes.
                    updateDialog.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(linkUrl)));
                } catch (ActivityNotFoundException unused) {
                }
                updateDialog.closeDialog();
                return;
        }
    }
}

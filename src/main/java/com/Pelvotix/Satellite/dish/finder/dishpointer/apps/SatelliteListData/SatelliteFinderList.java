/*
 * Shows a searchable list of geostationary satellites with their orbital positions and bands, and
 * keeps the device's position in shared static fields. onCreate first copies the coordinates held
 * by MainActivity, then builds the hard-coded list and binds it to a RecyclerView through
 * SatelliteAdapter. The search view in the options menu sends every change of query text to that
 * adapter's filter. A GoogleApiClient is connected in onStart and onResume and disconnected in
 * onPause. On connection it reads the last known fix, writes it into the static coordinates and
 * rebuilds the adapter, then requests periodic updates that keep overwriting the same two fields.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.SatelliteListData;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.FrameLayout;
import android.widget.SearchView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Ads.AdManager;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.R;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.UI.MainActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The activity is itself the listener for Play services connection events and for fused location
 * updates, so the client built in onCreate and the update request both pass this.
 */
public class SatelliteFinderList extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {
    /**
     * Public and static, so one pair of values is shared by every instance and can be read from
     * outside the activity. onCreate fills them from MainActivity, onConnected overwrites them
     * with the last known fix, and onLocationChanged overwrites them on each update.
     */
    public static double latitude, longitude;
    /**
     * Built in onCreate and null before that, which is why onStart, onResume and onPause all check
     * it before use.
     */
    private GoogleApiClient apiClient;
    /**
     * Replaced by a new instance on every call to setupRecyclerView and null until the first call;
     * the search listener reads this field at query time, so it always filters the newest adapter.
     */
    private SatelliteAdapter adapter;
    /**
     * The starting empty list is discarded by populateSatelliteList; the adapter is handed
     * whatever list this field references when setupRecyclerView runs.
     */
    private ArrayList<SatelliteEntry> satelliteList = new ArrayList<>();
    /**
     * Anchor view for the Snackbar messages; it is set in onCreate, so messages must not be shown
     * before then.
     */
    ConstraintLayout rootLayout;

    /* =========== RECYCLER PAGE AND INTERNAL RECYCLER PAGE ================ */
    private void setupRecyclerView() {
        // The catch swallows a NullPointerException, for example when the layout lacks the
        // recycler id, and the screen is then left without a list.
        try {
            RecyclerView recyclerView = findViewById(R.id.recycler_ID);
            // A fresh adapter is made on each call. This happens once in onCreate and again in
            // onConnected after a fix, and both adapters receive the same list reference.
            adapter = new SatelliteAdapter(satelliteList, this);
            recyclerView.setAdapter(adapter);
            // A vertical linear layout manager shows one satellite per row, in list order.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
        }catch(NullPointerException e){e.printStackTrace();}
    }

    // Positions west of Greenwich are stored as 360 minus the west longitude.
    private void populateSatelliteList() {
        // Must run before setupRecyclerView, because the adapter keeps the list reference it is
        // given; built the other way round, the adapter would hold the empty starting list. Each
        // entry takes a name, a display string, a numeric position and a band label, and entries
        // are added in non-decreasing order of the numeric position, from 1.9 up to 359.2.
        satelliteList = new ArrayList<>();
        satelliteList.add(new SatelliteEntry("BULGARIASAT 1"  		,"1.9° E"	,1.9   ,"Ku"));
        satelliteList.add(new SatelliteEntry("RASCOM QAF 1R"  		,"3.0° E"	,3.0   ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("EUTELSAT 3B"    		,"3.0° E"	,3.0   ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("ASTRA 4A"       		,"4.9° E" 	,4.9   ,"Ku/Ka"));
        satelliteList.add(new SatelliteEntry("SES-5"          		,"5.0° E"   ,5.0   ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("EUTELSAT 7B"    		,"7.0° E" 	,7.0   ,"Ku/Ka"));
        satelliteList.add(new SatelliteEntry("EUTELSAT 7C"    		,"7.0° E" 	,7.0   ,"Ku"));
        satelliteList.add(new SatelliteEntry("EUTELSAT 9B"    		,"9.0° E" 	,9.0   ,"Ku"));
        satelliteList.add(new SatelliteEntry("EUTELSAT KA-SAT 9A" 	,"9.0° E" 	,9.0   ,"Ka"));
        satelliteList.add(new SatelliteEntry("EUTELSAT 10A"   		,"10.0° E"  ,10.0  ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("HOTBIRD 13B"    		,"13.0° E"  ,13.0  ,"Ku"));
        satelliteList.add(new SatelliteEntry("HOTBIRD 13C"    		,"13.0° E"  ,13.0  ,"Ku"));
        satelliteList.add(new SatelliteEntry("HOTBIRD 13E"    		,"13.0° E"  ,13.0  ,"Ku"));
        satelliteList.add(new SatelliteEntry("EUTELSAT 16A"   		,"16.0° E"  ,16.0  ,"Ku/Ka"));
        satelliteList.add(new SatelliteEntry("AMOS 17"        		,"17.0° E"  ,17.0  ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("Astra 1M"       	    ,"19.2° E"	,19.2  ,"Ku"));
        satelliteList.add(new SatelliteEntry("Astra 1N"       		,"19.2° E"	,19.2  ,"Ku"));
        satelliteList.add(new SatelliteEntry("Astra 1KR"      		,"19.2° E"	,19.2  ,"Ku"));
        satelliteList.add(new SatelliteEntry("Astra 1L"     		,"19.2° E"	,19.2  ,"Ku/Ka"));
        satelliteList.add(new SatelliteEntry("ARABSAT 5C"     		,"20.0° E"  ,20.0  ,"C"));
        satelliteList.add(new SatelliteEntry("EUTELSAT 21B"   		,"21.5° E"  ,21.5  ,"Ku"));
        satelliteList.add(new SatelliteEntry("ASTRA 3B"       		,"23.5° E"  ,23.5  ,"Ku/Ka"));
        satelliteList.add(new SatelliteEntry("ES'HAIL 1"      	    ,"25.5° E"	,25.5  ,"Ku/Ka"));
        satelliteList.add(new SatelliteEntry("ES'HAIL 2"      		,"26.0° E"	,26.0  ,"Ku/Ka"));
        satelliteList.add(new SatelliteEntry("BADR 4"         	    ,"26.0° E" 	,26.0  ,"Ku"));
        satelliteList.add(new SatelliteEntry("BADR 5"         		,"26.0° E" 	,26.0  ,"Ku"));
        satelliteList.add(new SatelliteEntry("BADR 6"         		,"26.0° E" 	,26.0  ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("BADR 7"      			,"26.0° E"	,26.0  ,"Ku"));
        satelliteList.add(new SatelliteEntry("Astra 2E"             ,"28.2° E"	,28.2  ,"Ku"));
        satelliteList.add(new SatelliteEntry("Eutelsat 28E"   		,"28.2° E"   ,28.2  ,"Ku"));
        satelliteList.add(new SatelliteEntry("Astra 2F"        		,"28.2° E"   ,28.2  ,"Ku"));
        satelliteList.add(new SatelliteEntry("Eutelsat 28F"   		,"28.2° E"   ,28.2 ,"Ku"));
        satelliteList.add(new SatelliteEntry("Astra 2G"       		,"28.2° E"   ,28.2 ,"Ku"));
        satelliteList.add(new SatelliteEntry("Eutelsat 28G"   		,"28.2° E"   ,28.2 ,"Ku"));
        satelliteList.add(new SatelliteEntry("ARABSAT 5A"   		,"30.5° E"	,30.5 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("ARABSAT 6A"   		,"30.5° E"	,30.5 ,"Ku"));
        satelliteList.add(new SatelliteEntry("TURKSAT 5A"    		,"31.0° E" 	,31.0 ,"kU"));
        satelliteList.add(new SatelliteEntry("ASTRA 5B"       		,"31.5° E"	,31.5 ,"kU"));
        satelliteList.add(new SatelliteEntry("INTELSAT 28"    		,"33.0° E"	,33.0 ,"kU"));
        satelliteList.add(new SatelliteEntry("EUTELSAT 33E"   		,"33.0° E"	,33.0 ,"kU"));
        satelliteList.add(new SatelliteEntry("EUTELSAT 36B"   		,"36.0° E" 	,36.0 ,"kU"));
        satelliteList.add(new SatelliteEntry("Express AMU1"   		,"36.0° E" 	,36.0 ,"Ku"));
        satelliteList.add(new SatelliteEntry("Eutelsat 36C"   		,"36.0° E" 	,36.0 ,"Ku"));
        satelliteList.add(new SatelliteEntry("PAKSAT MM1" 	        ,"38.0° E"  ,38.0  ,"C"));
        satelliteList.add(new SatelliteEntry("PAKSAT-1R"       		,"38.0° E"   ,38.0 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("HELLAS-SAT 3"			,"39.0° E"    ,39.0 ,"Ku/Ka"));
        satelliteList.add(new SatelliteEntry("HELLAS-SAT 4"			,"39.0° E"    ,39.0 ,"Ku"));
        satelliteList.add(new SatelliteEntry("EXPRESS AM7"	   		,"40.0° E"   ,40.0 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("TURKSAT 3A"  	   		,"42.0° E"   ,42.0 ,"Ku"));
        satelliteList.add(new SatelliteEntry("TURKSAT 4A"  	   		,"42.0° E"   ,42.0 ,"KuKa"));
        satelliteList.add(new SatelliteEntry("NIGCOMSAT 1R" 		,"42.5° E"	,42.5 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("AZERSPACE 2"  		,"45.1 E"  ,45.1 ,"Ku"));
        satelliteList.add(new SatelliteEntry("INTELSAT 38"          ,"45.1 E"  ,45.1 ,"Ku"));
        satelliteList.add(new SatelliteEntry("AZERSPACE 1"          ,"46.0 E"  ,46.0 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("Africasat 1A"   		,"46.0 E"   ,46.0 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("INTELSAT 10"   		,"47.5° E"    ,47.5 ,"Ku"));
        satelliteList.add(new SatelliteEntry("Al Yah 2"	            ,"47.6° E"  ,47.6 ,"Ku"));
        satelliteList.add(new SatelliteEntry("Yamal 601"            ,"49.0° E"   ,49.0 ,"C"));
        satelliteList.add(new SatelliteEntry("TURKSAT 4B"   		,"50.0° E"   ,50.0 ,"Ku"));
        satelliteList.add(new SatelliteEntry("NSS 5"        		,"50.5° E"    ,50.5 ,"Ku"));
        satelliteList.add(new SatelliteEntry("BELINTERSAT 1"    	,"51.5° E" ,51.5 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("TURKMENALEM"          ,"52.0° E"   ,52.0 ,"Ku"));
        satelliteList.add(new SatelliteEntry("MONACOSAT"            ,"52.0° E"  ,52.0 ,"Ku"));
        satelliteList.add(new SatelliteEntry("Al Yah 1/YAHSAT 1A"   ,"52.5° E"  ,52.5 ,"Ku"));
        satelliteList.add(new SatelliteEntry("EXPRESS-AM6"    		,"53.0° E"    ,53.0 ,"Ku"));
        satelliteList.add(new SatelliteEntry("GSAT-8"         		,"55.0° E"	,55.0  ,"Ku"));
        satelliteList.add(new SatelliteEntry("GSAT-16"        		,"55.0° E"	,55.0  ,"C"));
        satelliteList.add(new SatelliteEntry("YAMAL 402"      		,"55.0° E"	,55.0  ,"Ku"));
        satelliteList.add(new SatelliteEntry("EXPRESS-AT1"    		,"56.0° E" 	,56.0 ,"Ku"));
        satelliteList.add(new SatelliteEntry("INMARSAT 5-F4"  		,"56.5° E" 	,56.5 ,"Ka"));
        satelliteList.add(new SatelliteEntry("NSS 12"         		,"57.0° E" 	,57.0 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("KAZSAT 3"             ,"58.5° E"   ,58.5 ,"Ku"));
        satelliteList.add(new SatelliteEntry("INTELSAT 33E"         ,"60.0° E"   ,60.0 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("INTELSAT 39"          ,"62° E"   ,62.0 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("INTELSAT 906"         ,"64.2° E" ,64.2  ,"C"));
        satelliteList.add(new SatelliteEntry("AMOS-4"         		,"65.0° E"     ,65.0  ,"Ku"));
        satelliteList.add(new SatelliteEntry("INTELSAT 17"    		,"66.0° E"   ,66.0 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("INTELSAT 20"    		,"68.5° E"    ,68.5  ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("INTELSAT 36"          ,"68.5° E" ,68.5  ,"Ku"));
        satelliteList.add(new SatelliteEntry("EUTELSAT 70B"   		,"70.5° E"   ,70.5 ,"Ku"));
        satelliteList.add(new SatelliteEntry("INTELSAT 22"    		,"72.1° E" 	,72.1  ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("GSAT 18"        		,"74.0° E"	,74.0  ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("ABS 2"          		,"75.0° E"	,75.0 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("ABS 2A"         		,"75.0° E"	,75.0 ,"Ku"));
        satelliteList.add(new SatelliteEntry("APSTAR 7"             ,"76.5° E" ,76.5 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("THAICOM 6"            ,"78.5° E"  ,78.5 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("THAICOM 8"       		,"78.5° E"	,78.5 ,"Ku"));
        satelliteList.add(new SatelliteEntry("Express 80"           ,"80.0° E"   ,80.0 ,"Ku"));
        satelliteList.add(new SatelliteEntry("GSAT 10"    			,"83.0° E"    ,83.0 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("GSAT 30"            	,"83.0° E"   ,83.0 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("INTELSAT 15"   		,"85.0° E"   ,85.0 ,"Ku"));
        satelliteList.add(new SatelliteEntry("HORIZONS 2"   		,"85.0° E"   ,85.0 ,"Ku"));
        satelliteList.add(new SatelliteEntry("KAZSAT 2"            ,"86.5° E"    ,86.5 ,"Ku"));
        satelliteList.add(new SatelliteEntry("CHINASAT 12"       ,"87.5° E"   ,87.5 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("ST 2"              ,"88.0° E"    ,88.0 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("YAMAL 401"             ,"90.0° E"   ,90.0 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("MEASAT 3A"                ,"91.5° E"  ,91.5 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("MEASAT 3B"                ,"91.5° E"  ,91.5 ,"Ku"));
        satelliteList.add(new SatelliteEntry("CHINASAT 9"                ,"92.2° E"  ,92.2 ,"Ku"));
        satelliteList.add(new SatelliteEntry("GSAT-15"                ,"93.5° E"    ,93.5  ,"Ku"));
        satelliteList.add(new SatelliteEntry("GSAT-17"                ,"93.5° E"    ,93.5  ,"C"));
        satelliteList.add(new SatelliteEntry("NSS 6"                ,"95.0° E"  ,95.0 ,"Ku"));
        satelliteList.add(new SatelliteEntry("SES 8"        		,"95.0° E"	,95.0 ,"Ku"));
        satelliteList.add(new SatelliteEntry("SES 12"  	    		,"95.0° E"	,95.0 ,"Ku"));
        satelliteList.add(new SatelliteEntry("EXPRESS 103"      ,"96.5° E" ,96.5 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("GSAT-9"                ,"97.3° E"   ,97.3 ,"Ku"));
        satelliteList.add(new SatelliteEntry("CHINASAT 11"              ,"98.0° E"   ,98.0 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("ASIASAT 5"              ,"100.5° E" ,100.5 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("EXPRESS AM3"              ,"103.0° E" ,103.0 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("ASIASAT 7"              ,"105.5° E" ,105.5 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("SES-7"                ,"108.2° E" ,108.2 ,"S/Ku"));
        satelliteList.add(new SatelliteEntry("SES-9"                ,"108.2° E" ,108.2 ,"Ku"));
        satelliteList.add(new SatelliteEntry("TELKOM 4"                ,"108.2° E" ,108.2,"C"));
        satelliteList.add(new SatelliteEntry("BSAT-3A"                ,"110.0° E" ,110 ,"Ku"));
        satelliteList.add(new SatelliteEntry("BSAT-3C/JCSAT-110R"                ,"110.0° E"  ,110 ,"Ku"));
        satelliteList.add(new SatelliteEntry("JCSAT 15"                ,"110.0° E" ,110 ,"Ku"));
        satelliteList.add(new SatelliteEntry("BSAT-4A"                ,"110.0° E"  ,110 ,"Ku"));
        satelliteList.add(new SatelliteEntry("BSAT-4B"                ,"110.0° E"   ,110 ,"N/A"));
        satelliteList.add(new SatelliteEntry("CHINASAT 10"                ,"110.5° E" ,110.5 ,"C"));
        satelliteList.add(new SatelliteEntry("KOREASAT 5"                ,"113.0° E" ,113 ,"Ku"));
        satelliteList.add(new SatelliteEntry("KOREASAT 5A"                ,"113.0° E" ,113 ,"Ku"));
        satelliteList.add(new SatelliteEntry("ChinaSat 6B"                ,"115.5° E" ,115.5 ,"C"));
        satelliteList.add(new SatelliteEntry("KOREASAT 6"                ,"116.0° E" ,116 ,"Ku"));
        satelliteList.add(new SatelliteEntry("KOREASAT 7"                ,"116.0° E" ,116 ,"Ku"));
        satelliteList.add(new SatelliteEntry("TELKOM 3S"                ,"118.0° E" ,118 ,"Ku"));
        satelliteList.add(new SatelliteEntry("BANGABANDHUSAT-1"                ,"119.3° E" ,119.3 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("THAICOM 4"                ,"119.3° E" ,119.3 ,"Ku"));
        satelliteList.add(new SatelliteEntry("ASIASAT 6"                ,"120.0° E" ,120 ,"C"));
        satelliteList.add(new SatelliteEntry("Thaicom 7"                ,"120.0° E" ,120 ,"C"));
        satelliteList.add(new SatelliteEntry("ASIASAT 9"                ,"122.0° E" ,122 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("JCSAT 4B"                ,"124.0° E" ,124 ,"Ku"));
        satelliteList.add(new SatelliteEntry("CHINASAT 6A"                ,"125.0° E" ,125 ,"C"));
        satelliteList.add(new SatelliteEntry("JCSAT 3A"                ,"128.0° E" ,128 ,"Ku"));
        satelliteList.add(new SatelliteEntry("LAOSAT 1"                ,"128.5° E" ,128.5 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("CHINASAT 6C"                ,"130.0° E"  ,130 ,"C"));
        satelliteList.add(new SatelliteEntry("CHINASAT 2D"                ,"130.0° E" ,130 ,"N/A"));
        satelliteList.add(new SatelliteEntry("VINASAT 1"                ,"132.0° E" ,132 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("VINASAT 2"                ,"132.0° E" ,132 ,"Ku"));
        satelliteList.add(new SatelliteEntry("JCSAT 5A"                ,"132.0° E" ,132 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("APSTAR 6"                ,"134.0° E" ,134 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("APSTAR 5C"                ,"138.0° E" ,138 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("TELSTAR 18"                ,"138.0° E" ,138 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("EXPRESS AT2"                ,"140.0° E" ,140.0 ,"Ku"));
        satelliteList.add(new SatelliteEntry("EXPRESS AM5"                ,"140.0° E" ,140,"C/Ku"));
        satelliteList.add(new SatelliteEntry("APSTAR 9"                ,"142.0° E" ,142 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("SUPERBIRD C2"                ,"144.0° E" ,144 ,"Ku"));
        satelliteList.add(new SatelliteEntry("BRISAT"                ,"150.5° E" ,150.5 ,"C"));
        satelliteList.add(new SatelliteEntry("OPTUS D2"                ,"152.0° E" ,152 ,"Ku"));
        satelliteList.add(new SatelliteEntry("JCSAT 2B"                ,"154.0° E" ,154 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("OPTUS 10"                ,"156.0° E" ,156 ,"Ku"));
        satelliteList.add(new SatelliteEntry("OPTUS D3"                ,"156.0° E" ,156 ,"Ku"));
        satelliteList.add(new SatelliteEntry("ABS-6"                ,"159.0° E" ,159 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("OPTUS D1"                ,"160.0° E" ,160 ,"Ku"));
        satelliteList.add(new SatelliteEntry("SUPERBIRD B3"                ,"162.0° E" ,162 ,"Ku"));
        satelliteList.add(new SatelliteEntry("Intelsat 19"                ,"166.0° E" ,166.0 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("HORIZONS 3E"                ,"169.0° E"  ,169.0 ,"Ku"));
        satelliteList.add(new SatelliteEntry("EUTELSAT 172B"               ,"172.0° E" ,172.0 ,"C/Ku"));
        // 180.0° E is the last east entry and is stored as 180, the midpoint of the 0 to 360 range
        // the numbers cover.
        satelliteList.add(new SatelliteEntry("Intelsat 18"                ,"180.0° E" ,180 ,"C/Ku"));
        // First west entry. 360 − 177.0 = 183, so the numeric order continues without a jump after
        // the 180 of the entry above.
        satelliteList.add(new SatelliteEntry("NSS 9"                ,"177.0° W" ,183 ,"C"));
        // 360 − 133.0 = 227. The west entries step up from here as their west longitudes shrink.
        satelliteList.add(new SatelliteEntry("GALAXY 15"                ,"133.0° W" ,227 ,"C"));
        satelliteList.add(new SatelliteEntry("AMC-11"                ,"131.0° W" ,229 ,"C"));
        satelliteList.add(new SatelliteEntry("CIEL 2"                ,"129.0° W" ,231 ,"Ku"));
        satelliteList.add(new SatelliteEntry("SES 15"                ,"129.0° W" ,231 ,"Ku"));
        satelliteList.add(new SatelliteEntry("GALAXY 13"                ,"127.0° W" ,233 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("HORIZONS 1"                ,"127.0° W" ,233 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("AMC 21"                ,"125.0° W" ,235 ,"Ku"));
        satelliteList.add(new SatelliteEntry("GALAXY 30"                ,"125.0° W" ,235 ,"C"));
        satelliteList.add(new SatelliteEntry("GALAXY 18"                ,"123.0° W" ,237 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("GALAXY 23"                ,"121.0° W" ,239 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("EchoStar 9"                ,"121.0° W" ,239 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("ANIK F3"                ,"119.0° W" ,241 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("T8"                ,"119.0° W" ,241 ,"Ku"));
        satelliteList.add(new SatelliteEntry("ECHOSTAR 14"                ,"119.0° W" ,241 ,"Ku"));
        satelliteList.add(new SatelliteEntry("EUTELSAT 117 West A" ,"117.0° W" ,243 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("EUTELSAT 117 West B" ,"117.0° W" ,243 ,"Ku"));
        satelliteList.add(new SatelliteEntry("XM-4" ,"115.0° W" ,245 ,"S"));
        satelliteList.add(new SatelliteEntry("EUTELSAT 115 WEST B" ,"114.9° W" ,245.1 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("EUTELSAT 113 WEST A" ,"113.0° W" ,247 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("ANIK F2" ,"111.1° W" ,248.9 ,"C/Ku/Ka"));
        satelliteList.add(new SatelliteEntry("T5" ,"110.0° W" ,250 ,"Ku"));
        satelliteList.add(new SatelliteEntry("ECHOSTAR 10" ,"110.0° W" ,250 ,"Ku"));
        satelliteList.add(new SatelliteEntry("ECHOSTAR 11" ,"110.0° W" ,250 ,"Ku"));
        satelliteList.add(new SatelliteEntry("ANIK F1R" ,"107.3° W" ,252.7 ,"C"));
        satelliteList.add(new SatelliteEntry("ANIK G1" ,"107.3° W" ,252.7 ,"Ku"));
        satelliteList.add(new SatelliteEntry("AMC 15" ,"105.0° W" ,255 ,"Ku"));
        satelliteList.add(new SatelliteEntry("ECHOSTAR 105" ,"105.0° W" ,255 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("SES 11" ,"105.0° W" ,255 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("T10/T12" ,"103.0° W" ,257 ,"Ku/Ka"));
        satelliteList.add(new SatelliteEntry("SES 3" ,"103.0° W" ,257 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("T16" ,"101.0° W" ,259 ,"Ku"));
        satelliteList.add(new SatelliteEntry("SES-1" ,"101.0° W" ,259 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("T9S" ,"101.0° W" ,259 ,"Ku"));
        satelliteList.add(new SatelliteEntry("GALAXY 16" ,"99.2° W" ,260.8 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("T11/T14" ,"99.2° W" ,260.8 ,"Ku/Ka"));
        satelliteList.add(new SatelliteEntry("GALAXY 19" ,"97.0° W" ,263 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("GALAXY 3C" ,"95.0° W" ,265 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("INTELSAT 30" ,"95.0° W" ,265 ,"Ku"));
        satelliteList.add(new SatelliteEntry("INTELSAT 31" ,"95.0° W" ,265 ,"Ku"));
        satelliteList.add(new SatelliteEntry("GALAXY 17" ,"91.0° W" ,269 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("NIMIQ 6" ,"91.0° W" ,269 ,"Ku"));
        satelliteList.add(new SatelliteEntry("GALAXY 28" ,"89.0° W" ,271 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("SES-2" ,"87.1° W" ,272.9 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("TKSAT 1" ,"87.1° W" ,272.9 ,"Ku"));
        satelliteList.add(new SatelliteEntry("XM 3" ,"85.1° W" ,274.9 ,"S"));
        satelliteList.add(new SatelliteEntry("STAR ONE D1" ,"84.0° W" ,276 ,"C"));
        satelliteList.add(new SatelliteEntry("NIMIQ 4" ,"82.0° W" ,278 ,"Ku"));
        satelliteList.add(new SatelliteEntry("ARSAT 2" ,"81.0° W" ,279 ,"Ku"));
        satelliteList.add(new SatelliteEntry("SKY MEXICO 1" ,"78.8° W" ,281.2 ,"Ku"));
        satelliteList.add(new SatelliteEntry("QUETZSAT-1" ,"77.0° W" ,283 ,"Ku"));
        satelliteList.add(new SatelliteEntry("STAR ONE C3" ,"75.0° W" ,285 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("HISPASAT 74W-1" ,"73.9° W" ,286.1 ,"Ku"));
        satelliteList.add(new SatelliteEntry("NIMIQ 5" ,"72.7° W" ,287.3 ,"Ku"));
        satelliteList.add(new SatelliteEntry("ARSAT 1 " ,"71.8° W" ,288.2 ,"Ku"));
        satelliteList.add(new SatelliteEntry("STAR ONE C2" ,"70.0° W" ,290 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("STAR ONE C4" ,"70.0° W" ,290 ,"Ku"));
        satelliteList.add(new SatelliteEntry("SES 10" ,"67.0° W" ,293 ,"Ku"));
        satelliteList.add(new SatelliteEntry("EUTELSAT 65 WEST A" ,"65.2° W" ,294.8 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("STAR ONE C1" ,"65.0° W" ,295 ,"N/A"));
        satelliteList.add(new SatelliteEntry("TELSTAR 14R" ,"63.0° W" ,297 ,"Ku"));
        satelliteList.add(new SatelliteEntry("ECHOSTAR 16" ,"61.5° W" ,298.5 ,"Ku"));
        satelliteList.add(new SatelliteEntry("AMAZONAS 2" ,"61.0° W" ,299 ,"Ku"));
        satelliteList.add(new SatelliteEntry("AMAZONAS 3" ,"61.0° W" ,299 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("AMAZONAS 5" ,"61.0° W" ,299 ,"Ku"));
        satelliteList.add(new SatelliteEntry("IINTELSAT 21" ,"58.0° W" ,302 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("INTELSAT 34" ,"55.5° W" ,304.5 ,"C"));
        satelliteList.add(new SatelliteEntry("IINTELSAT 23" ,"53.0° W" ,307 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("SES-14" ,"47.5° W" ,312.5 ,"C"));
        satelliteList.add(new SatelliteEntry("INTELSAT 14" ,"45.0° W" ,315 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("INTELSAT 11" ,"43.1° W" ,316.9 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("SKY BRASIL 1" ,"43.1° W" ,316.9 ,"Ku"));
        satelliteList.add(new SatelliteEntry("SES-6" ,"40.5° W" ,319.5 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("TELSTAR 11N" ,"37.5° W" ,322.5 ,"Ku"));
        satelliteList.add(new SatelliteEntry("NSS 10" ,"37.5° W" ,322.5 ,"C"));
        satelliteList.add(new SatelliteEntry("INTELSAT 35E" ,"34.5° W" ,325.5 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("HYLAS 4" ,"33.5° W" ,326.5 ,"N/A"));
        satelliteList.add(new SatelliteEntry("INTELSAT 25" ,"31.5° W" ,328.5 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("HISPASAT 30W 5" ,"30.0° W" ,330 ,"Ku"));
        satelliteList.add(new SatelliteEntry("HISPASAT 30W-6" ,"30.0° W" ,330 ,"Ku"));
        satelliteList.add(new SatelliteEntry("INTELSAT 901" ,"27.5° W" ,332.5 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("ALCOMSAT 1" ,"24.5° W" ,335.5 ,"Ku"));
        satelliteList.add(new SatelliteEntry("INTELSAT 905" ,"24.5° W" ,335.5 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("SES-4" ,"22.0° W" ,338 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("NSS 7" ,"20.0° W" ,340 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("INTELSAT 37E" ,"18.0° W" ,342 ,"C"));
        satelliteList.add(new SatelliteEntry("TELSTAR 12V" ,"15.0° W" ,345 ,"Ku"));
        satelliteList.add(new SatelliteEntry("EXPRESS AM8" ,"14.0° W" ,346 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("EUTELSAT 8 WEST B" ,"8.0° W" ,352 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("EUTELSAT 7 WEST A" ,"7.0° W" ,353 ,"Ku"));
        satelliteList.add(new SatelliteEntry("NILESAT 201" ,"7.0° W" ,353 ,"Ku"));
        satelliteList.add(new SatelliteEntry("EUTELSAT 5 WEST A" ,"5.0° W" ,355 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("EUTELSAT 5 WEST B" ,"5.0° W" ,355 ,"Ku"));
        satelliteList.add(new SatelliteEntry("AMOS 3" ,"4.0° W" ,356 ,"Ku"));
        satelliteList.add(new SatelliteEntry("AMOS 7" ,"4.0° W" ,356 ,"Ku"));
        satelliteList.add(new SatelliteEntry("ABS 3A" ,"3.0° W" ,357 ,"C/Ku"));
        // 360 − 0.8 = 359.2, so the positions closest to Greenwich on the west side close the list
        // just below 360.
        satelliteList.add(new SatelliteEntry("INTELSAT 10-02" ,"0.8° W" ,359.2 ,"C/Ku"));
        satelliteList.add(new SatelliteEntry("THOR 5" ,"0.8° W" ,359.2 ,"Ku"));
        satelliteList.add(new SatelliteEntry("THOR 6" ,"0.8° W" ,359.2 ,"Ku"));
        satelliteList.add(new SatelliteEntry("THOR 7" ,"0.8° W" ,359.2 ,"Ku"));

}
    /* END ================================================ END */

    private boolean checkPlayServices() {
        // Returns true only when Play services report SUCCESS; both failure branches return false.
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            if(googleAPI.isUserResolvableError(result)) {
                // For an error the user can fix, the Play services dialog is shown with request
                // code 8000, and the activity stays open.
                googleAPI.showErrorDialogFragment(this, result, 8000);
            }else {
                // For an error that cannot be fixed, the activity closes. onResume still shows its
                // Snackbar afterwards because false is returned either way.
                finish();
            }
            return false;
        }
        return true;
    }

    private void requestLocationUpdates() {
        // High accuracy favours a precise fix. Updates are asked for every 6000 ms but may arrive
        // as often as every 5000 ms when other requests produce fixes sooner.
        LocationRequest request = new LocationRequest();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        request.setInterval(6000);
        request.setFastestInterval(5000);
        /* =============== To double check location permission granted or no ================ */
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Snackbar.make(rootLayout, getString(R.string.need_prem), Snackbar.LENGTH_SHORT).show();
        }
        /* ============================================ END ================================== */
        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, request, this);
    }

    /**
     * Gives the list and the static fields a starting position before any fix arrives; the values
     * are whatever MainActivity's static fields hold when onCreate runs.
     */
    private void copyMainActivityLocation() {
        latitude = MainActivity.latitude;
        longitude = MainActivity.longitude;
    }

    /**
     * The listener filters on every keystroke rather than on submit, so the list narrows as the
     * user types.
     */
    private void setupSearch(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView's default action.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The menu can be created before setupRecyclerView has run, so a null adapter is
                // skipped rather than dereferenced.
                if(adapter != null) {
                    // Android's Filter runs the filtering off the calling thread and publishes
                    // results later. Clearing the box passes an empty string, which reaches the
                    // adapter's filter like any other query.
                    adapter.getFilter().filter(newText);
                }
                // Returning false lets the SearchView keep its default handling of text changes,
                // such as showing suggestions.
                return false;
            }
        });
    }

    /**
     * No handling: after a failed connection the coordinates keep the values copied from
     * MainActivity and no updates are requested.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {}

    @Override
    public void onConnected(Bundle bundle) {
        // A NullPointerException anywhere in the block is printed and ignored, so a failure here
        // leaves the coordinates and list as they were.
        try {
            // Without the fine location permission both location calls below would throw a
            // SecurityException; returning skips the last fix and the update request alike.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // getLastLocation can return null when no fix is known yet. The list is then not
            // rebuilt and the coordinates keep the values copied from MainActivity until the
            // updates requested below bring a fix.
            Location location = LocationServices.FusedLocationApi.getLastLocation(apiClient);
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                // The adapter is rebuilt only after both coordinates hold the new fix, so it is
                // created after the static fields change.
                setupRecyclerView();
            }
            // Updates are requested even when no last fix was known; onLocationChanged then fills
            // the coordinates once the first update arrives.
            requestLocationUpdates();
        }catch(NullPointerException e){e.printStackTrace();}
    }

    /* =============== BackPressed ================ */
    @Override
    public void onBackPressed() {
        // The explicit finish closes the activity even when the superclass only pops a fragment
        // back-stack entry.
        super.onBackPressed();
        finish();
    }

    /* =============== OnCreate ================ */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before every findViewById call below, or those calls would
        // return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rvmainactivitymap);
        // Runs before the list is built, so the first adapter already sees MainActivity's position
        // in the static fields.
        copyMainActivityLocation();
        FrameLayout adContainer = findViewById(R.id.ad_view_containerRMain);
        // The banner goes into the layout's frame container through AdManager's single shared
        // instance.
        AdManager.getInstance().loadBannerAd(this, adContainer);

        // Assigned before the client connects, so the Snackbars in requestLocationUpdates and
        // onResume have an anchor.
        rootLayout = findViewById(R.id.rvLayout);

        /* ======= To Create Custom Toolbar ============ */
        Toolbar toolbar = findViewById(R.id.tB_ID);
        // Installing the toolbar as the support action bar is what makes getSupportActionBar
        // return it below.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws at once if no action bar was set, instead of failing later on a
        // null title call.
        Objects.requireNonNull(actionBar).setTitle(getString(R.string.choose_satellite));
        /* ================================END============================= */

        apiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        // The client is only built here; connecting is left to onStart and onResume. The list is
        // filled before setupRecyclerView so the first adapter gets the full data.
        populateSatelliteList();
        // This first adapter uses the coordinates copied from MainActivity and is replaced in
        // onConnected once a fix is known.
        setupRecyclerView();
        }

    /* =============== OnCreateOptionsMenu ================ */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds the search item; if that item or its action view were
        // missing, the cast line below would throw.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menusat, menu);
        // The action view of the search item is cast to the framework SearchView, the same type
        // setupSearch expects.
        SearchView searchView = (SearchView) menu.findItem(R.id.searchIconID).getActionView();
        setupSearch(searchView);
        // Returning true tells the activity to show the menu.
        return true;
    }

    /* =============== OnDestroy ================ */
    @Override
    protected void onDestroy() {
        // Nothing is released here, because onPause already stops updates and disconnects the
        // client.
        super.onDestroy();
    }

    /* =============== OnPause ================ */
    @Override
    protected void onPause() {
        // removeLocationUpdates needs a connected client, so updates are only removed while
        // connected. Removing them before disconnecting stops onLocationChanged from firing while
        // the activity is paused.
        if(apiClient != null && apiClient.isConnected()){
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
            apiClient.disconnect();
        }
        // The superclass onPause runs last, after location work has stopped.
        super.onPause();
    }

    /* =============== OnResume ================ */
    @Override
    protected void onResume() {
        // The superclass onResume runs before the client reconnects.
        super.onResume();
        // onPause disconnects, so a pause without a stop connects again here.
        if (apiClient != null) {
            // GoogleApiClient ignores connect while already connected or connecting, so the call
            // that follows onStart on a fresh start does no harm.
            apiClient.connect();
        }
        // The check runs after connect is started. Its result does not stop that attempt; it only
        // adds a message, as in the case where the activity is closing.
        if(!checkPlayServices()){
            // Uses rootLayout, which onCreate assigns before onResume can run.
            Snackbar.make(rootLayout, getString(R.string.need_services), Snackbar.LENGTH_SHORT).show();
        }
    }

    /* =============== OnStart ================ */
    @Override
    protected void onStart() {
        // onStart runs before onResume, so the first connection attempt after creation starts
        // here.
        super.onStart();
        if (apiClient != null) {
            // onConnected is called once this connection completes, and that is where the last fix
            // is read.
            apiClient.connect();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only the static fields change here; the list is not rebuilt, so any redraw has to come
        // from code that reads these fields later.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    /**
     * No action: the coordinates keep their last values until onConnected or a new update changes
     * them.
     */
    @Override
    public void onConnectionSuspended(int cause) {}
}

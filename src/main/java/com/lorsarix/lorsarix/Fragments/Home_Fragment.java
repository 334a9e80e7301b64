package com.lorsarix.lorsarix.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorsarix.lorsarix.Activity.AssetTagging;
import com.lorsarix.lorsarix.Activity.AssetVerification;
import com.lorsarix.lorsarix.Activity.Vehicle_Scan_Activity;
import com.lorsarix.lorsarix.Fragments.Asset_utalization.Asset_utalization_mainActivity;
import com.lorsarix.lorsarix.Fragments.ContractManagement.Contract_management_mainfragment;
import com.lorsarix.lorsarix.Fragments.LocationInspection.LocationInspection_mainFragment;
import com.lorsarix.lorsarix.Fragments.Valet_parking.Valet_parking_mainfragment;
import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;

/**
 * The home page: one tile per module, shown only when the user's permissions (stored in AppUtils
 * at login and on each profile refresh) include that module.
 */
public class Home_Fragment extends Fragment {

    TextView lay_task, lay_schedule, lay_analytic, lay_assetinspection, lay_facilityinspection, lay_locinspection,
            lay_utilityreading, lay_assettagging, lay_assetverification, lay_assetutalization, lay_gatepass,
            lay_visit, lay_referal, lay_valet, lay_trip, lay_contract, lay_vehicle_scan;
    AppUtils utils;

    public Home_Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.homemainnew, container, false);
        Utilities.setVisibilitiesFoBottombar(getActivity());
        utils = new AppUtils(getActivity());
        initViews(v);

        // Permission flags hold "1" or "0"; asset tracking is the company's Boolean as "true"/"false".
        show(lay_task, utils.getServicerequest_permission().equals("1"));
        show(lay_schedule, utils.getWorkorder_permission().equals("1"));
        show(lay_assetinspection, utils.getAssetinspection_permission().equals("1"));
        show(lay_facilityinspection, utils.getFacilityinspection_permission().equals("1"));
        show(lay_locinspection, utils.getLocationinspection().equals("1"));
        show(lay_utilityreading, utils.getUtilityreading_permission().equals("1"));
        show(lay_assettagging, utils.getAssettagviaapp().equals("1"));
        show(lay_assetverification, utils.getAssetverificaton_permission().equals("1"));
        show(lay_assetutalization, utils.getAsset_utalization_view().equals("1"));
        show(lay_gatepass, utils.getGatepass_permission().equals("1"));
        show(lay_visit, utils.getVisitmanagement().equals("1"));
        show(lay_referal, utils.getDoctor_referral().equals("1"));
        show(lay_valet, utils.getValetparking_permission().equals("1"));
        show(lay_trip, utils.getVehicle_booking_view().equals("1"));
        show(lay_contract, utils.getContract_report().equals("1"));
        show(lay_vehicle_scan, utils.getAssettracking().equals("true"));
        // Task analytics has no permission of its own and is always shown.

        initListeners();
        return v;
    }

    private void show(View tile, boolean permitted) {
        tile.setVisibility(permitted ? View.VISIBLE : View.GONE);
    }

    private void initListeners() {
        lay_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(new ServiceRequest_Fragment(), "ServiceRequest_Fragment");
            }
        });
        lay_schedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(new WorkOrder_mainFragment(), "WorkOrder_mainFragment");
            }
        });
        lay_analytic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(new TaskAnalyticsFragment(), "TaskAnalyticsFragment");
            }
        });
        lay_assetinspection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(new AssetInspection_MainFragment(), "AssetInspection_MainFragment");
            }
        });
        lay_facilityinspection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(new FacilityIspection_Fragment(), "FacilityIspection_Fragment");
            }
        });
        lay_locinspection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(new LocationInspection_mainFragment(), "LocationInspection_mainFragment");
            }
        });
        lay_utilityreading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(new UtilityReading_mainfragment(), "UtilityReading_mainfragment");
            }
        });
        lay_assetutalization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(new Asset_utalization_mainActivity(), "Asset_utalization_mainActivity");
            }
        });
        lay_gatepass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(new Gatepass_main_activity(), "Gatepass_main_activity");
            }
        });
        lay_visit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(new Visitor_passrequest_fragment(), "Visitor_passrequest_fragment");
            }
        });
        lay_referal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(new DoctorReferralMainFragment(), "DoctorReferralMainFragment");
            }
        });
        lay_valet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(new Valet_parking_mainfragment(), "Valet_parking_mainfragment");
            }
        });
        lay_trip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(new YourTrips_fragment(), "YourTrips_fragment");
            }
        });
        lay_contract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(new Contract_management_mainfragment(), "Contract_management_mainfragment");
            }
        });
        // Tagging and verification return by starting HomeActivity again, so this one is closed.
        lay_assettagging.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AssetTagging.class));
                getActivity().finish();
            }
        });
        lay_assetverification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AssetVerification.class));
                getActivity().finish();
            }
        });
        lay_vehicle_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), Vehicle_Scan_Activity.class));
            }
        });
    }

    private void open(Fragment fragment, String tag) {
        Utilities.getInstance(getActivity()).changemainFragment(fragment, tag, getActivity());
    }

    private void initViews(View v) {
        lay_task = v.findViewById(R.id.lay_task);
        lay_schedule = v.findViewById(R.id.lay_schedule);
        lay_analytic = v.findViewById(R.id.lay_analytic);
        lay_assetinspection = v.findViewById(R.id.lay_assetinspection);
        lay_facilityinspection = v.findViewById(R.id.lay_facilityinspection);
        lay_locinspection = v.findViewById(R.id.lay_locinspection);
        lay_utilityreading = v.findViewById(R.id.lay_utilityreading);
        lay_assettagging = v.findViewById(R.id.lay_assettagging);
        lay_assetverification = v.findViewById(R.id.lay_assetverification);
        lay_assetutalization = v.findViewById(R.id.lay_assetutalization);
        lay_gatepass = v.findViewById(R.id.lay_gatepass);
        lay_visit = v.findViewById(R.id.lay_visit);
        lay_referal = v.findViewById(R.id.lay_referal);
        lay_valet = v.findViewById(R.id.lay_valet);
        lay_trip = v.findViewById(R.id.lay_trip);
        lay_contract = v.findViewById(R.id.lay_contract);
        lay_vehicle_scan = v.findViewById(R.id.lay_vehicle_scan);
    }
}

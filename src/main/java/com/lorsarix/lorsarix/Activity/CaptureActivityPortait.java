/*
 * Subclasses the barcode scanner's CaptureActivity without adding any behaviour.
 */
package com.lorsarix.lorsarix.Activity;

import com.journeyapps.barcodescanner.CaptureActivity;

public class CaptureActivityPortait extends CaptureActivity {

}

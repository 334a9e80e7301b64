/*
 * Lets SlotAdapter report a tapped available slot's id to its host.
 */
package com.lorsarix.lorsarix.Fragments.Valet_parking;

public interface SlotAdapter_callback {
    void onDataSelected(String slotId);
}

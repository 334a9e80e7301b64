// Stand-in for the nachos library's (com.hootsuite.nachos) ChipifyingNachoValidator, written from
// the app's calls: on validation (focus loss) all text not yet a chip becomes chips.
package com.hootsuite.nachos.validator;

import com.hootsuite.nachos.NachoTextView;

public class ChipifyingNachoValidator {

    public void fixText(NachoTextView view) {
        view.chipifyAllUnterminatedTokens();
    }
}

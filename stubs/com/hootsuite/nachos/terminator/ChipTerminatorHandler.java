// Stand-in for the nachos library's (com.hootsuite.nachos) ChipTerminatorHandler, written from the
// app's calls: what NachoTextView turns into a chip when a terminator character is typed.
package com.hootsuite.nachos.terminator;

public interface ChipTerminatorHandler {
    /** Every piece of text that is not yet a chip becomes a chip. */
    int BEHAVIOR_CHIPIFY_ALL = 0;
    /** The text between the neighbouring chips around the terminator becomes a chip. */
    int BEHAVIOR_CHIPIFY_CURRENT_TOKEN = 1;
    /** The text from the previous chip up to the terminator becomes a chip. */
    int BEHAVIOR_CHIPIFY_TO_TERMINATOR = 2;
}

/*
 * Names the three sources the file chooser bottom sheet can report.
 */
package com.example.spinoloco.main.ui.bottomsheet

enum class ChooseFileType {
    GALLERY,
    CAMERA,
    FILE
}

/*
 * Listener of type IntentSanitizer$Builder$$ExternalSyntheticLambda2.onTransact that is tied to
 * one PDFViewActivity.onTransact task, which it holds in a final field set once by the
 * constructor.
 */
package net.dalnevex.client.android.activities;

import o.IntentSanitizer$Builder$$ExternalSyntheticLambda2;

/**
 * Listener that PDFViewActivity.onTransact hands, with the copy streams, to a class it looks up
 * by number. That class is hidden data and absent, so which listener members it calls is unknown;
 * this holds only the task it reports to.
 */
class PDFViewActivity$onTransact$5 implements IntentSanitizer$Builder$$ExternalSyntheticLambda2.onTransact {
    final PDFViewActivity.onTransact task;

    PDFViewActivity$onTransact$5(PDFViewActivity.onTransact task) {
        this.task = task;
    }
}

/*
 * Plain enum naming four scraping callers, with no data or behavior.
 */
package com.dallelio.bluetube.model.tasks;

public enum ScrapingCaller {
    LNKDT,
    WVTO,
    UUT_WV_RH,
    PVT
}

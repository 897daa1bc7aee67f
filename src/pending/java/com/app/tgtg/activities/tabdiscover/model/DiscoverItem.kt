// Temporary (helper C, issue 8): lets the dispatchers compile before the real class lands; dropped at merge.
package com.app.tgtg.activities.tabdiscover.model

interface DiscoverItem

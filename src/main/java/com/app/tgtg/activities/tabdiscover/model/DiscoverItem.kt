package com.app.tgtg.activities.tabdiscover.model

/** What a Discover card shows and what its heart marks as favourite: an Item. */
interface DiscoverItem

package discover

/** The discover bucket a screen asks to refresh; the screen hosting the list (its navigation host) is one. */
interface DiscoverBucketRequest

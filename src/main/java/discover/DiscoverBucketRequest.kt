package discover

/** The discover bucket a screen asks to refresh. */
class DiscoverBucketRequest

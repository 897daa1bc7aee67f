package discover

import com.app.tgtg.activities.tabdiscover.discover_refactored.DiscoverViewModel

suspend fun verifyBannerClicked(viewModel: DiscoverViewModel) {
    // No runCatching here, so exceptions from checkVerification reach the caller.
    viewModel.verificationResult.k(viewModel.verificationRepository.checkVerification())
}

// Temporary (helper C, issue 8): lets the dispatchers compile before the real class lands; dropped at merge.
package discover;

import com.app.tgtg.activities.tabdiscover.discover_refactored.DiscoverViewModel;
import com.app.tgtg.activities.tabdiscover.model.DiscoverItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ItemFavoriteCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public ItemFavoriteCoroutine(DiscoverViewModel viewModel, DiscoverItem item, DiscoverBucketRequest request, Continuation<?> completion) {
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}

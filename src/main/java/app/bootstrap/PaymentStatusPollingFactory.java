/*
 * Builds the payment-status polling worker for WorkManager's Hilt integration, wiring its
 * dependencies by hand from the application component. create() constructs the worker with the
 * shared PollingConfig and then assigns two fields after construction: a PaymentRepository built
 * from the receipt and cart DAOs, and the cart DAO itself.
 */
package app.bootstrap;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.app.tgtg.activities.checkout.workers.PaymentStatusPolling;

import app.database.BiodataDao;
import app.database.PaymentDataDao;

import java.util.Objects;

import app.modules.AppModule;

import app.checkout.payment.PaymentRepository;

import polling.PollingConfig;

public class PaymentStatusPollingFactory implements androidx.hilt.work.WorkerAssistedFactory<ListenableWorker> {

    public final AppComponent component;

    public PaymentStatusPollingFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public ListenableWorker create(Context appContext, WorkerParameters params) {
        AppComponent selfComponent = this.component.self;
        // Fails fast with NullPointerException if the component was built without an AppModule.
        Objects.requireNonNull(selfComponent.appModule);
        PollingConfig pollingConfig = PollingConfig.INSTANCE;
        PaymentStatusPolling paymentStatusPolling = new PaymentStatusPolling(appContext, params,
            pollingConfig);
        AppModule appModule = selfComponent.appModule;
        BiodataDao provideReceiptDao = selfComponent.provideReceiptDao();
        PaymentDataDao provideCartDao = selfComponent.provideCartDao();
        Objects.requireNonNull(appModule);
        paymentStatusPolling.paymentRepository = new PaymentRepository(provideReceiptDao, provideCartDao);
        // provideCartDao() is called a second time here; whether it returns the same instance
        // given to the repository depends on the component's scoping.
        paymentStatusPolling.cartDao = selfComponent.provideCartDao();
        return paymentStatusPolling;
    }
}

/*
 * Injects the dependencies of a search service into its fields with Dagger. The supertype injector
 * runs first. Then each of seven providers is asked for a value, which is written directly into
 * the matching field of the service. create() is a static factory that does the same as calling
 * the constructor. Instances hold only providers, so values are fetched again on every
 * injectMembers call, and whether they are shared depends on each provider's scoping.
 */
package ua.com.renritra.lib.features.search;

import android.app.Service;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.data.DataManagerCase;
import ua.com.renritra.lib.features.order.OrderCase;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.ga.TrackerCase;
import ua.com.renritra.lib.gcm.notifications.NotificationManager;
import ua.com.renritra.lib.network.INetworkService;

public final class SearchService_MembersInjector implements MembersInjector<SearchService> {
	/**
	 * Injector for the Android Service base type, run before this class sets its own fields.
	 */
	private final MembersInjector<Service> supertypeInjector;
	private final Provider<SearchBus> searchBusProvider;
	private final Provider<INetworkService> networkServiceProvider;
	private final Provider<OrderCase> orderCaseProvider;
	private final Provider<TrackerCase> trackerCaseProvider;
	private final Provider<OrderModel> orderModelProvider;
	private final Provider<DataManagerCase> dataManagerCaseProvider;
	private final Provider<NotificationManager> notificationManagerProvider;

	public SearchService_MembersInjector(MembersInjector<Service> supertypeInjector,
	                                     Provider<SearchBus> searchBusProvider,
	                                     Provider<INetworkService> networkServiceProvider,
	                                     Provider<OrderCase> orderCaseProvider,
	                                     Provider<TrackerCase> trackerCaseProvider,
	                                     Provider<OrderModel> orderModelProvider,
	                                     Provider<DataManagerCase> dataManagerCaseProvider,
	                                     Provider<NotificationManager> notificationManagerProvider) {
		// These asserts run only when assertions are enabled; otherwise a null provider is stored
		// and fails later on get().
		assert supertypeInjector != null;
		this.supertypeInjector = supertypeInjector;
		assert searchBusProvider != null;
		this.searchBusProvider = searchBusProvider;
		assert networkServiceProvider != null;
		this.networkServiceProvider = networkServiceProvider;
		assert orderCaseProvider != null;
		this.orderCaseProvider = orderCaseProvider;
		assert trackerCaseProvider != null;
		this.trackerCaseProvider = trackerCaseProvider;
		assert orderModelProvider != null;
		this.orderModelProvider = orderModelProvider;
		assert dataManagerCaseProvider != null;
		this.dataManagerCaseProvider = dataManagerCaseProvider;
		assert notificationManagerProvider != null;
		this.notificationManagerProvider = notificationManagerProvider;
	}

	@Override
	public void injectMembers(SearchService instance) {
		// A null instance is rejected with a NullPointerException before any provider is touched,
		// so a bad call triggers no provider side effects.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Supertype members are injected before this class's fields, following the class hierarchy
		// from base to subclass.
		supertypeInjector.injectMembers(instance);
		// Each get() is called once per injection, and the fields are assigned in this fixed
		// order; a provider that throws leaves the later fields unset.
		instance.searchBus = searchBusProvider.get();
		instance.networkService = networkServiceProvider.get();
		instance.orderCase = orderCaseProvider.get();
		instance.trackerCase = trackerCaseProvider.get();
		instance.orderModel = orderModelProvider.get();
		instance.dataManagerCase = dataManagerCaseProvider.get();
		instance.notificationManager = notificationManagerProvider.get();
	}

	public static MembersInjector<SearchService> create(
			MembersInjector<Service> supertypeInjector,
			Provider<SearchBus> searchBusProvider,
			Provider<INetworkService> networkServiceProvider,
			Provider<OrderCase> orderCaseProvider,
			Provider<TrackerCase> trackerCaseProvider,
			Provider<OrderModel> orderModelProvider,
			Provider<DataManagerCase> dataManagerCaseProvider,
			Provider<NotificationManager> notificationManagerProvider) {
		return new SearchService_MembersInjector(
				supertypeInjector, searchBusProvider, networkServiceProvider, orderCaseProvider,
				trackerCaseProvider, orderModelProvider, dataManagerCaseProvider,
				notificationManagerProvider);
	}

}

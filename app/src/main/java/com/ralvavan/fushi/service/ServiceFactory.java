/*
 * Provides one shared ServiceFactory and, from it, lazily built Retrofit clients for three service
 * interfaces. Each getter checks its field, then checks it again inside a lock on the
 * ServiceFactory class. Only after that does it build a Retrofit instance with the shared OkHttp
 * client, a Gson converter and an RxJava2 call adapter, so concurrent first calls create one
 * instance. The knowledge and solid-food services use the knowledge base URL, and the
 * configuration service uses the account base URL.
 */
package com.ralvavan.fushi.service;

import com.ralvavan.fushi.utils.AppUrlAddress;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceFactory {
    /**
     * Declared volatile so that a thread reading it outside the lock sees a fully constructed
     * factory.
     */
    private static volatile ServiceFactory serviceFactory;

    /**
     * Created on first request and kept for the life of this factory instance. Each service gets
     * its own Retrofit instance, even when two services share a base URL.
     */
    private SolidFoodService solidFoodService;
    private KnowledgeService knowledgeService;
    private AppConfigureService appConfigureService;

    private ServiceFactory() {

    }

    public static ServiceFactory getServiceFactory() {
        // Reading the volatile field once into a local avoids a second volatile read on the common
        // path, where the factory already exists.
        ServiceFactory factory = serviceFactory;
        if (factory == null) {
            synchronized (ServiceFactory.class) {
                if (serviceFactory == null) {
                    serviceFactory = new ServiceFactory();
                }
                factory = serviceFactory;
            }
        }
        return factory;
    }

    public SolidFoodService getSolidFoodService() {
        if (solidFoodService == null) {
            synchronized (ServiceFactory.class) {
                if (solidFoodService == null) {
                    Retrofit retrofit = new Retrofit.Builder().baseUrl(AppUrlAddress.getApiKnowledgeService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                    solidFoodService = retrofit.create(SolidFoodService.class);
                }
            }
        }

        return solidFoodService;
    }

    /**
     * Only clears the static reference. The next getServiceFactory() call creates a fresh factory,
     * whose services are built again on demand, while callers that still hold the old factory or
     * its services keep using those.
     */
    public static void clear() {
        serviceFactory = null;
    }

    public KnowledgeService getKnowledgeService() {
        if (knowledgeService == null) {
            synchronized (ServiceFactory.class) {
                if (knowledgeService == null) {
                    Retrofit retrofit = new Retrofit.Builder().baseUrl(AppUrlAddress.getApiKnowledgeService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                    knowledgeService = retrofit.create(KnowledgeService.class);
                }
            }
        }

        return knowledgeService;
    }


    public AppConfigureService getAppConfigureService() {
        if (appConfigureService == null) {
            synchronized (ServiceFactory.class) {
                if (appConfigureService == null) {
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiAccountService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                    appConfigureService = retrofit.create(AppConfigureService.class);
                }
            }
        }
        return appConfigureService;
    }

}

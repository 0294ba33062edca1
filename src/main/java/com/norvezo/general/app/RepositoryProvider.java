package com.norvezo.general.app;

import com.norvezo.general.data.AppRepository;
import com.norvezo.general.data.source.LocalDataSource;
import com.norvezo.general.data.source.http.HttpDataSourceImpl;
import com.norvezo.general.util.ApiServiceFactory;

/**
 * Hands out the one AppRepository, over the backend service and the local source.
 */
public class RepositoryProvider {
    public static AppRepository getAppRepository() {
        return AppRepository.getInstance(HttpDataSourceImpl.getInstance(ApiServiceFactory.getService()), new LocalDataSource() {
        });
    }
}

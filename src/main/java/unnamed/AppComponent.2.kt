package unnamed

interface AppComponent : ApiProvider, Item {

    companion object Creator {
        /**
         * Each call builds a new graph with a fresh AppModule.
         */
        fun createComponent(configDependencies: ConfigDependencies): AppComponent {
            return DaggerAppComponent.builder()
                    .appModule(AppModule())
                    .configDependencies(configDependencies)
                    .build()
        }
    }
}

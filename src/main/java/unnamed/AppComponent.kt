package unnamed

interface AppComponent : ApiProvider, Item {

    companion object Creator {
        /**
         * Each call builds a new graph (AppComponent7) with a fresh data module.
         */
        fun createComponent(configDependencies: ConfigDependencies): AppComponent {
            return AppComponent7.builder2()
                    .dataModule(AppModule2())
                    .appModule(configDependencies)
                    .build()
        }
    }
}

/** What the config component takes from outside (AppComponent7's builder: appModule). */
typealias ConfigDependencies = AppComponent9

/*
 * Supplies fixed news data built entirely from literals in code, with no input, I/O or
 * configuration read at runtime. A private list of NewsDetails2 entries is built once when the
 * NewsFeed object is first initialized. getCatalog builds a new List<ListItem> on every call. That
 * list holds one ContentBundle, which pairs a NavItem, WeatherMeasures and a WeatherWarning,
 * followed by eight SectionsData blocks. Each block pairs an empty sectionIdMap with a list that
 * starts with a HeaderItem and continues with NewsListItem wrappers around NewsDetails2. No shared
 * state changes after initialization, so the members need no particular call order.
 */
package unnamed

import java.util.Collections

/**
 * As a Kotlin object, NewsFeed has exactly one instance, created on first access through JVM class
 * initialization, which is thread-safe. Its private property initializer runs once at that point.
 * getCatalog keeps no fields of its own, so calls from any thread, in any order, see the same
 * content. Changing a literal here changes what every caller receives, because nothing overrides
 * these values later.
 */
object NewsFeed {
    /**
     * Seven NewsDetails2 entries are built once and kept for the life of the object; listOf gives
     * a read-only List view. Each entry passes the first three DetailsPhotoItem arguments by name
     * and the last two, both 600, by position. Kotlin accepts this only while the named arguments
     * stay in their declared positions, so reordering them breaks the call. Two entries set isTpl
     * = true and also pass a commercialLabel. The other five omit both, so NewsDetails2 must
     * declare defaults for those parameters. Being private, the list is reachable only from code
     * inside NewsFeed.
     */
    private val featuredItems: List<NewsDetails2> = listOf(
        NewsDetails2(
            id = 54468111,
            status = 125,
            title = "Истерики и очереди перед осмотром в садик и школу заменят акулой-кошкой",
            mainImage = DetailsPhotoItem(
                url = "https://static.news.example/news/99/preview/65726d285a2243aaf422bf0ba1f38e8b0aba3673##jpg",
                altText ="Дети не плачут - у них есть акула",
                authorText = "Олег Смирнов",
                600,
                600
            ),
            time = "15.06 12:44",
            categories = listOf(CategoryItem(id = 1, title = "Новости", "")),
            authors = listOf("Олег Смирнов"),
            reviewsCount = 2524
        ),
        NewsDetails2(
            id = 2,
            status = 125,
            title = "В Новосибирске увеличилось количество квартирных краж",
            mainImage = DetailsPhotoItem(
                url = "https://static.news.example/news/99/preview/898c3279c0793c3a12382e47611e449200008472##jpg",
                altText ="Дети не плачут - у них есть акула",
                authorText = "Олег Смирнов",
                600,
                600
            ),
            time = "15.06 12:44",
            categories = listOf(CategoryItem(id = 1, title = "Недвижимость", "")),
            authors = listOf("Олег Смирнов"),
            reviewsCount = 2524
        ),
        NewsDetails2(
            id = 3,
            status = 125,
            title = "В продаже появились просторные квартиры в престижном сданном доме",
            mainImage = DetailsPhotoItem(
                url = "https://static.news.example/news/99/preview/4e582c7446046169867e999a8e33d690078bc673##jpg",
                altText ="Дети не плачут - у них есть акула",
                authorText = "Олег Смирнов",
                600,
                600
            ),
            time = "15.06 12:44",
            categories = listOf(CategoryItem(id = 1, title = "Недвижимость", "")),
            authors = listOf("Олег Смирнов"),
            reviewsCount = 2524
        ),
        NewsDetails2(
            id = 4,
            status = 125,
            title = "Премьера автоновинок: официальный дилер Subaru приглашает на презентацию 31 мая. Приходите, не пожалеете!",
            isTpl = true,
            mainImage = DetailsPhotoItem(
                url = "https://static.news.example/news/99/preview/690be931cd44f0e9cdda4109a5a0ad7d06c5b6d2##jpg",
                altText ="Дети не плачут - у них есть акула",
                authorText = "Олег Смирнов",
                600,
                600
            ),
            time = "15.06 12:44",
            categories = listOf(CategoryItem(id = 1, title = "Авто", "")),
            authors = listOf("Олег Смирнов"),
            commercialLabel = CommercialLabel(title = "Реклама", color = -1, backgroundColor = -1),
            reviewsCount = 2524
        ),
        NewsDetails2(
            id = 5,
            status = 125,
            title = "Газпром нефть» вывела на рынок новое топливо G-Drive с октановым числом 100",
            mainImage = DetailsPhotoItem(
                url = "https://static.news.example/news/99/preview/9a50b15438e771a2918e03a38f43ca9209b829bd##jpg",
                altText ="Дети не плачут - у них есть акула",
                authorText = "Олег Смирнов",
                600,
                600
            ),
            time = "15.06 12:44",
            categories = listOf(CategoryItem(id = 1, title = "Авто", "")),
            authors = listOf("Олег Смирнов"),
            reviewsCount = 2524
        ),
        NewsDetails2(
            id = 6,
            status = 125,
            title = "К врачу вне очереди: в клиниках начали работать личные кураторы пациентов",
            mainImage = DetailsPhotoItem(
                url = "https://static.news.example/news/99/preview/fb81b2cb9e46ecc3967f761325e0319a0402cdd5##jpg",
                altText ="Дети не плачут - у них есть акула",
                authorText = "Олег Смирнов",
                600,
                600
            ),
            time = "15.06 12:44",
            categories = listOf(CategoryItem(id = 1, title = "Авто", "")),
            authors = listOf("Олег Смирнов"),
            reviewsCount = 2524
        ),
        NewsDetails2(
            id = 6,
            status = 125,
            title = "Йогурт на дом: «Золотые луга» начали доставлять молочную продукцию",
            isTpl = true,
            mainImage = DetailsPhotoItem(
                url = "https://static.news.example/news/99/preview/53cab85b46a722cf26f0552b084ed4590f9bc9c0##jpg",
                altText ="Дети не плачут - у них есть акула",
                authorText = "Олег Смирнов",
                600,
                600
            ),
            time = "15.06 12:44",
            categories = listOf(CategoryItem(id = 1, title = "Авто", "")),
            authors = listOf("Олег Смирнов"),
            commercialLabel = CommercialLabel(
                title = "Партнерский материал",
                color = -1,
                backgroundColor = -1
            ),
            reviewsCount = 2524
        )
    )

    /**
     * Builds a new ArrayList on each call, so nothing a caller does to one result carries into the
     * next call. The explicit ListItem type argument lets ContentBundle and SectionsData sit in
     * one list as ListItem. The order is fixed: the ContentBundle is at index 0, followed by the
     * sections headed Фото, Кастомные виджеты, Виджеты, Видео, Тесты / опросы, Форматирование,
     * Различные материалы and Другое. Every sectionIdMap is Collections.emptyMap(), which is
     * immutable, so calling put on it throws UnsupportedOperationException. Section entries pass
     * empty altText and authorText, and 0 for both trailing DetailsPhotoItem arguments, where the
     * private featured list passes 600. The trailing commas inside the lists are valid Kotlin
     * syntax.
     */
    fun getCatalog(): List<ListItem> = arrayListOf<ListItem>(
        ContentBundle(
            navItem = NavItem(
                title = "Екатеринбург",
                iconTag = "sunshine_light_snow_day",
                gradeRaw = 25,
                gradeOffset = 5
            ),
            weatherMeasures = WeatherMeasures(
                atmosphericPressure = 63.54,
                humidity = 0.5,
                airTemperature = 78.2,
                waterTemperature = -0.12
            ),
            weatherWarning = WeatherWarning(tag = "yellow", d = "5", key = "")
        ),

        SectionsData(
            sectionIdMap = Collections.emptyMap(),
            sectioned = listOf(
                HeaderItem(title = "Фото"),
                NewsListItem(
                    NewsDetails2(
                        id = 65108431,
                        status = 125,
                        title = "Простое",
                        mainImage = DetailsPhotoItem(
                            url = "https://static.news.example/news/99/preview/616635590a9bcf82b9eba7b576007ebb0e0b293c##jpg",
                            altText = "",
                            authorText = "",
                            0,
                            0
                        ),
                        time = "30 минут назад",
                        reviewsCount = 2524
                    )
                ),
                NewsListItem(
                    NewsDetails2(
                        id = 51540341,
                        status = 125,
                        title = "Двойное",
                        mainImage = DetailsPhotoItem(
                            url = "https://static.news.example/news/99/preview/b37f24baf87623a0d4d556c17463924a019c026b##jpg",
                            altText = "",
                            authorText = "",
                            0,
                            0
                        ),
                        time = "30 минут назад",
                        reviewsCount = 2524
                    )
                ),
                NewsListItem(
                    NewsDetails2(
                        id = 51639571,
                        status = 125,
                        title = "По левому/правому краю",
                        mainImage = DetailsPhotoItem(
                            url = "https://static.news.example/news/99/preview/b4d7400020992fb134583f5de690741e01c75421##jpg",
                            altText = "",
                            authorText = "",
                            0,
                            0
                        ),
                        time = "30 минут назад",
                        reviewsCount = 2524
                    )
                ),
                NewsListItem(
                    NewsDetails2(
                        id = 54330991,
                        status = 125,
                        title = "С подписью",
                        mainImage = DetailsPhotoItem(
                            url = "https://static.news.example/news/99/preview/5d49042d88f84c951c0a266167145baf78b99e82##jpg",
                            altText = "",
                            authorText = "",
                            0,
                            0
                        ),
                        time = "30 минут назад",
                        reviewsCount = 2524
                    )
                ),
                NewsListItem(
                    NewsDetails2(
                        id = 50010813,
                        status = 125,
                        title = "Галерея",
                        mainImage = DetailsPhotoItem(
                            url = "https://static.news.example/news/54/preview/6694a39c981657cd2c595ef1a11c6f780f87cc3d##jpg",
                            altText = "",
                            authorText = "",
                            0,
                            0
                        ),
                        time = "30 минут назад",
                        reviewsCount = 2524
                    )
                ),
                NewsListItem(
                    NewsDetails2(
                        id = 65107721,
                        status = 125,
                        title = "Логотип",
                        mainImage = DetailsPhotoItem(
                            url = "https://static.news.example/news/99/preview/a35d830cc8557df89eb8d94d1347dc517f64400c##jpg",
                            altText = "",
                            authorText = "",
                            0,
                            0
                        ),
                        time = "30 минут назад",
                        reviewsCount = 2524
                    )
                ),
                NewsListItem(
                    NewsDetails2(
                        id = 53090351,
                        status = 125,
                        title = "Инфографика",
                        mainImage = DetailsPhotoItem(
                            url = "https://static.news.example/news/99/preview/cbc3b036259e1a69011e82a01616fb8f06f7a12f##jpg",
                            altText = "",
                            authorText = "",
                            0,
                            0
                        ),
                        time = "30 минут назад",
                        reviewsCount = 2524
                    )
                ),
            )
        ),
        SectionsData(
            sectionIdMap = Collections.emptyMap(),
            sectioned = listOf(
                HeaderItem(title = "Кастомные виджеты"),
                NewsListItem(
                    NewsDetails2(
                        id = 51178431,
                        status = 125,
                        title = "Instagram",
                        mainImage = DetailsPhotoItem(
                            url = "https://static.news.example/news/99/preview/057824506389f54018b0043b139c2b8575730d31##jpg",
                            altText = "",
                            authorText = "",
                            0,
                            0
                        ),
                        time = "30 минут назад",
                        reviewsCount = 2524
                    )
                ),
                NewsListItem(
                    NewsDetails2(
                        id = 50464041,
                        status = 125,
                        title = "Facebook",
                        mainImage = DetailsPhotoItem(
                            url = "https://static.news.example/news/99/preview/0b27a00aa4537e63b5f92fd1840fa4740f6add1c##jpg",
                            altText = "",
                            authorText = "",
                            0,
                            0
                        ),
                        time = "30 минут назад",
                        reviewsCount = 2524
                    )
                ),
                NewsListItem(
                    NewsDetails2(
                        id = 50015913,
                        status = 125,
                        title = "Twitter",
                        mainImage = DetailsPhotoItem(
                            url = "https://static.news.example/news/99/preview/0b27a00aa4537e63b5f92fd1840fa4740f6add1c##jpg",
                            altText = "",
                            authorText = "",
                            0,
                            0
                        ),
                        time = "30 минут назад",
                        reviewsCount = 2524
                    )
                ),
                NewsListItem(
                    NewsDetails2(
                        id = 50626721,
                        status = 125,
                        title = "PlayBuzz",
                        mainImage = DetailsPhotoItem(
                            url = "https://static.news.example/news/99/preview/ef5449ae6c4332f811f52bedc5f9e7b006f4efc4##jpg",
                            altText = "",
                            authorText = "",
                            0,
                            0
                        ),
                        time = "30 минут назад",
                        reviewsCount = 2524
                    )
                ),
                NewsListItem(
                    NewsDetails2(
                        id = 51470341,
                        status = 125,
                        title = "Пазл (Jigsaw Planet)",
                        mainImage = DetailsPhotoItem(
                            url = "https://static.news.example/news/99/preview/46b597d5e93e891ba6c263e09aa36281070cf436##jpg",
                            altText = "",
                            authorText = "",
                            0,
                            0
                        ),
                        time = "30 минут назад",
                        reviewsCount = 2524
                    )
                ),
                NewsListItem(
                    NewsDetails2(
                        id = 51433931,
                        status = 125,
                        title = "Infogram",
                        mainImage = DetailsPhotoItem(
                            url = "https://static.news.example/news/99/preview/6ea32a7855e8d47a3ae633d659dc8e56006d0125##jpg",
                            altText = "",
                            authorText = "",
                            0,
                            0
                        ),
                        time = "30 минут назад",
                        reviewsCount = 2524
                    )
                ),
                NewsListItem(
                    NewsDetails2(
                        id = 52809011,
                        status = 125,
                        title = "Telegram",
                        mainImage = DetailsPhotoItem(
                            url = "https://static.news.example/news/99/preview/f01a21d2ecbc78c3bafba457542f953b0b46edb3##jpg",
                            altText = "",
                            authorText = "",
                            0,
                            0
                        ),
                        time = "30 минут назад",
                        reviewsCount = 2524
                    )
                ),
            )
        ),
        SectionsData(
            sectionIdMap = Collections.emptyMap(),
            sectioned = listOf(
            HeaderItem(title = "Виджеты"),
            NewsListItem(
                NewsDetails2(
                    id = 55363361,
                    status = 125,
                    title = "Яндекс",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/99/preview/29a76f2a4404842e7176fc4383f2125476366592##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                )
            ),
            NewsListItem(
                NewsDetails2(
                    id = 51289351,
                    status = 125,
                    title = "Cartoob",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/99/preview/0b27a00aa4537e63b5f92fd1840fa4740f6add1c##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                )
            )
        )),
        SectionsData(
            sectionIdMap = Collections.emptyMap(),
            sectioned = listOf(
            HeaderItem(title = "Видео"),
            NewsListItem(
                NewsDetails2(
                    id = 51386051,
                    status = 125,
                    title = "YouTube",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/99/preview/2a7e6b553a3f5885e26dec6085af41c703384b72##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                )
            ),
            NewsListItem(
                NewsDetails2(
                    id = 50244011,
                    status = 125,
                    title = "Vimeo",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/54/preview/77155fb33dd0a40725b59a059ebbe0d30ecc83ed##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                )
            ),
            NewsListItem(
                NewsDetails2(
                    id = 65104691,
                    status = 125,
                    title = "VK",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/99/preview/d58ff6602b613c6396a118af8222e95006992b14##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                )
            ),
            NewsListItem(
                NewsDetails2(
                    id = 51512491,
                    status = 125,
                    title = "RuTube",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/99/preview/f0d460ed3320c8098edf9c5355dafebb0bd0df2f##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                )
            ),
            NewsListItem(
                NewsDetails2(
                    id = 51562201,
                    status = 125,
                    title = "КХЛ",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/99/preview/cca15c185891ec317161ac031c69e4c3070ef310##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                )
            ),
            NewsListItem(
                NewsDetails2(
                    id = 51656271,
                    status = 125,
                    title = "Facebook",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/99/preview/9ea213d4c5b0ddfd0e55a4f00982696402a0c2f4##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                )
            ),
            NewsListItem(
                NewsDetails2(
                    id = 54258351,
                    status = 125,
                    title = "Twitter",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/99/preview/6d24533cc7e32a2011941838b35edd3e02aff8ac##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                ),
            )
        )),
        SectionsData(
            sectionIdMap = Collections.emptyMap(),
            sectioned = listOf(
            HeaderItem(title = "Тесты / опросы"),
            NewsListItem(
                NewsDetails2(
                    id = 53815261,
                    status = 125,
                    title = "Тест",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/99/preview/90d158e13426e9a84f1cffd44b7ad17408eda447##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                )
            ),
            NewsListItem(
                NewsDetails2(
                    id = 50321591,
                    status = 125,
                    title = "Опрос",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/54/preview/c5e69c41644d1da903a9593e84c260820a537669##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                )
            ),
            NewsListItem(
                NewsDetails2(
                    id = 50868011,
                    status = 125,
                    title = "Тест да-нет",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/54/preview/c5e69c41644d1da903a9593e84c260820a537669##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                )
            ),
        ))
        ,
        SectionsData(
            sectionIdMap = Collections.emptyMap(),
            sectioned = listOf(
            HeaderItem(title = "Форматирование"),
            NewsListItem(
                NewsDetails2(
                    id = 65108431,
                    status = 125,
                    title = "Текст",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/99/preview/616635590a9bcf82b9eba7b576007ebb0e0b293c##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                )
            ),
            NewsListItem(
                NewsDetails2(
                    id = 53090351,
                    status = 125,
                    title = "Ссылки",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/99/preview/cbc3b036259e1a69011e82a01616fb8f06f7a12f##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                )
            ),
            NewsListItem(
                NewsDetails2(
                    id = 50127493,
                    status = 125,
                    title = "Маркированный список",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/54/preview/dc5d6c6cf5f009800d112f1fce7c4a5a0e1356e5##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                )
            ),
            NewsListItem(
                NewsDetails2(
                    id = 53018311,
                    status = 125,
                    title = "Жирный",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/99/preview/4a990d20622c327b267c2d5ed2c84f8104e0e33c##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                )
            ),
            NewsListItem(
                NewsDetails2(
                    id = 65107681,
                    status = 125,
                    title = "Курсив",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/99/preview/79cb135592ec95ea0e4d26757aa4e93c73b25f98##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                )
            ),
            NewsListItem(
                NewsDetails2(
                    id = 53012021,
                    status = 125,
                    title = "Жирный+курсив",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/99/preview/0e205b15a0868174def20c90fdc30cc9072391e1##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                )
            ),
            NewsListItem(
                NewsDetails2(
                    id = 65462231,
                    status = 125,
                    title = "Цитата",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/99/preview/2f613c9aa4cd7088d790645b0f38e2f871a1b86e##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                )
            ),
            NewsListItem(
                NewsDetails2(
                    id = 53077931,
                    status = 125,
                    title = "Врезка",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/99/preview/2f613c9aa4cd7088d790645b0f38e2f871a1b86e##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                )
            ),
            NewsListItem(
                NewsDetails2(
                    id = 65119981,
                    status = 125,
                    title = "Справка",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/99/preview/469df163f41a2163f8196d856b2223df09944884##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                )
            ),
        )),
        SectionsData(
            sectionIdMap = Collections.emptyMap(),
            sectioned = listOf(
            HeaderItem(title = "Различные материалы"),
            NewsListItem(
                NewsDetails2(
                    id = 2511523,
                    status = 125,
                    title = "Лонгрид",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/preview/cd2879b5eb800003ed1303ddb6fdd310035f1f7a##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                )
            ),
            NewsListItem(
                NewsDetails2(
                    id = 50287831,
                    status = 125,
                    title = "Лонгриды Тильды",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/54/preview/440d24bce6f838de3b553477ab530b730c20466c##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                )
            ),
            NewsListItem(
                NewsDetails2(
                    id = 65109731,
                    status = 125,
                    title = "Статья - заглушка",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/99/preview/cec4355765ebbdfc1c3ebbebf95b459206680ae0##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                )
            ),
            NewsListItem(
                NewsDetails2(
                    id = 51515701,
                    status = 125,
                    title = "Мультирегиональные",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/99/preview/0a5bcbc792f8318f4654a43e0fec13c00dbe9a28##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                )
            ),
            NewsListItem(
                NewsDetails2(
                    id = 65070811,
                    status = 125,
                    title = "Трансляция",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/99/preview/5138e9ed5b8a688fddf51674d1ce442109045261##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                )
            ),
            NewsListItem(
                NewsDetails2(
                    id = 50011013,
                    status = 125,
                    title = "Спецпроект",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/54/preview/a6126ec92651327dc0e6d8c42cc9bd1c02a86bb1##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                )
            ),
            NewsListItem(
                NewsDetails2(
                    id = 65067141,
                    status = 125,
                    title = "Фоторепортаж",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/99/preview/e432e6485f8f27655b836d6e2516a9f70fe997e3##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                )
            ),
            NewsListItem(
                NewsDetails2(
                    id = 51438651,
                    status = 125,
                    title = "Подборка",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/99/preview/5b87a9be09a7f1d4056cb1359c0ec4a3077ea61f##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                )
            ),
        )),
        SectionsData(
            sectionIdMap = Collections.emptyMap(),
            sectioned = listOf(
            HeaderItem(title = "Другое"),
            NewsListItem(
                NewsDetails2(
                    id = 50024923,
                    status = 125,
                    title = "Алкобаннер: БАД",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/preview/cd2879b5eb800003ed1303ddb6fdd310035f1f7a##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                )
            ),
            NewsListItem(
                NewsDetails2(
                    id = 50127493,
                    status = 125,
                    title = "Алкобаннер: Противопоказания",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/54/preview/440d24bce6f838de3b553477ab530b730c20466c##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                )
            ),
            NewsListItem(
                NewsDetails2(
                    id = 51835741,
                    status = 125,
                    title = "Алкобаннер: Лид-абзац",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/99/preview/cec4355765ebbdfc1c3ebbebf95b459206680ae0##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                )
            ),
            NewsListItem(
                NewsDetails2(
                    id = 50127493,
                    status = 125,
                    title = "Плашка \"На правах рекламы\"",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/99/preview/0a5bcbc792f8318f4654a43e0fec13c00dbe9a28##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                )
            ),
            NewsListItem(
                NewsDetails2(
                    id = 51130341,
                    status = 125,
                    title = "\"Подвал\" материала",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/99/preview/5138e9ed5b8a688fddf51674d1ce442109045261##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                )
            ),
            NewsListItem(
                NewsDetails2(
                    id = 65089381,
                    status = 125,
                    title = "\"Подвал\" материала",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/54/preview/a6126ec92651327dc0e6d8c42cc9bd1c02a86bb1##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                )
            ),
            NewsListItem(
                NewsDetails2(
                    id = 65064591,
                    status = 125,
                    title = "\"Подвал\" материала",
                    mainImage = DetailsPhotoItem(
                        url = "https://static.news.example/news/99/preview/e432e6485f8f27655b836d6e2516a9f70fe997e3##jpg",
                        altText = "",
                        authorText = "",
                        0,
                        0
                    ),
                    time = "30 минут назад",
                    reviewsCount = 2524
                )
            ),
        ))
    )
}

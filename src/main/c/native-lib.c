/* native-lib: MainActivity loads this library at start-up and calls nothing in it, so it declares nothing. */

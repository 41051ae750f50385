package app.collector;

/** A network's ad view collector (the texts and class of the ad view, as ViewCollectorB). */
public class ViewCollectorE extends ViewCollectorB {
}

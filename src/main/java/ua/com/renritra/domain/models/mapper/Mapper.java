/*
 * Subclasses implement only map, and the list methods call it once per item in input order,
 * building a new ArrayList each time. filter accepts everything unless overridden, so by default
 * mapListFilter returns the same as mapList. reverseMap throws UnsupportedOperationException
 * unless overridden, so reverseMapList then throws on the first item but returns an empty list for
 * empty input. A null list throws NullPointerException.
 */
package ua.com.renritra.domain.models.mapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps one model to another; mapList maps every item, mapListFilter only the items that pass filter.
 */
public abstract class Mapper<From, To> {

    public abstract To map(From from);

    public From reverseMap(To to) {
        throw new UnsupportedOperationException("reverseMap is not supported by " + getClass().getSimpleName());
    }

    public boolean filter(From from) {
        return true;
    }

    public List<To> mapList(List<From> typeList) {
        List<To> result = new ArrayList<>();
        for (From from : typeList) result.add(map(from));
        return result;
    }

    public List<To> mapListFilter(List<From> typeList) {
        List<To> result = new ArrayList<>();
        for (From from : typeList) {
            if (filter(from)) result.add(map(from));
        }
        return result;
    }

    public List<From> reverseMapList(List<To> typeList) {
        List<From> result = new ArrayList<>();
        for (To to : typeList) result.add(reverseMap(to));
        return result;
    }
}

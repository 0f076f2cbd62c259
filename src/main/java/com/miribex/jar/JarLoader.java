package com.miribex.jar;

import android.annotation.Nullable;

import com.miribex.io.Files;
import com.miribex.util.Randoms;
import com.miribex.util.Zips;
import com.miribex.util.log.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Unpacks a JAR into a folder under temp and builds its package tree and class list. packages and
 * classes stay null until unpack() runs, so most lookups need it first.
 */
public class JarLoader extends AbstractLoader<ClassMap, JarLoaderException, Package, ClassMapper> {

    private File jar;
    private File temp;
    private File folderTemp;
    private ClassLoader classLoader;
    private Package rootPackage;
    private Package[] packages;
    private ClassMap[] classes;
    private List<String> errorLogs;
    private ClassMapper classMapper;
    private boolean unpackCalled;

    public JarLoader(File temp, File jar) {
        this.jar = jar;
        this.temp = temp;
        this.errorLogs = new ArrayList<>();
        setClassMapper(ClassMapper.defaultClassMapper);
    }

    @Override
    public void close() throws IOException {
        // folderTemp is assigned only in unpack(), so this depends on unpack() having run. Results
        // of delete() are not checked.
        File[] files = Files.getFilesFromFile(folderTemp);
        for (int i = 0; i < files.length; i++)
            files[i].delete();
    }

    /**
     * Определяет класс по имени. Если класс уже известен, возвращает его;
     * иначе загружает класс через {@link Class#forName(String)} и добавляет его в соответствующий пакет,
     * при необходимости определяя этот пакет.
     * @param className полное имя запрашиваемого класса, включая имя пакета
     * @return определение класса или {@code null}, если класс не найден
     */
    @Override
    public ClassMap defineClass(String className) {
        ClassMap defined = findClass(className);
        if (defined != null)
            return defined;
        String extractedPackage;
        // A name with no dot belongs to the default package, which has the empty name.
        if (className.lastIndexOf(".") == -1)
            extractedPackage = "";
        else
            extractedPackage = className.substring(0, className.lastIndexOf("."));
        // Missing parent packages are created first. The package stays registered even when the
        // class lookup below fails.
        Package p = findPackage(extractedPackage);
        if (p == null)
            p = definePackage(extractedPackage);
        try {
            // This uses Class.forName, not findClass0, so a loader set with setClassLoader is not
            // consulted here.
            ClassMap definedClass = new ClassMap(Class.forName(className));
            p.addClass(definedClass);
            // The array grows by one element on each newly defined class.
            classes = Arrays.copyOf(classes, classes.length + 1);
            classes[classes.length - 1] = definedClass;
            return definedClass;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Определяет пакет из {@code packageName}.
     * @see Package
     * @param packageName имя пакета
     * @return определение пакета
     */
    @Override
    public Package definePackage(String packageName) {
        Package defined = findPackage(packageName);
        if (defined != null)
            return defined;
        String extractedPackage;
        if (packageName.lastIndexOf(".") == -1)
            extractedPackage = "";
        else
            extractedPackage = packageName.substring(0, packageName.lastIndexOf("."));
        // The recursion climbs one level per call until it reaches the root. The root is named ""
        // because getPackages cuts off the whole unzip path. For example, "a.b.c" first defines
        // "a.b", then "a", which finds the root.
        Package p = findPackage(extractedPackage);
        if (p == null)
            p = definePackage(extractedPackage);
        Package definedPackage = new Package(packageName);
        p.addPackage(definedPackage);
        packages = Arrays.copyOf(packages, packages.length + 1);
        packages[packages.length - 1] = definedPackage;
        return definedPackage;
    }

    /**
     * Ищет {@link ClassMap}, соответствующий {@code className}.
     * @param className полное имя класса, включая имена пакетов
     * @return определение найденого {@link ClassMap} или {@code null}
     */
    @Override
    public ClassMap findClass(String className) {
        return ClassMap.findClass(classes, className);
    }

    /**
     * Загружает класс через установленный {@link ClassLoader},
     * а если его нет или он не нашёл класс - через {@link Class#forName(String)}.
     * @see #setClassLoader(ClassLoader)
     * @param className полное имя запрашиваемого класса, включая имена пакетов
     * @return загруженный класс
     */
    protected Class findClass0(String className) throws Throwable {
        Class clazz;
        try {
            // Throwing here reuses the Class.forName fallback when no loader is set.
            if (classLoader == null) throw new ClassNotFoundException();
            clazz = classLoader.loadClass(className);
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            clazz = Class.forName(className);
        }
        return clazz;
    }

    /**
     * Ищет {@link Package}, соответствующий {@code packageName}.
     * @param packageName имя пакета (например, "com.miribex.jar")
     * @return найденный пакет или {@code null}
     */
    @Nullable @Override
    public Package findPackage(String packageName) {
        Package found = null;
        // This is a linear scan, and the first package with an equal name wins.
        for (int i = 0; i < packages.length; i++) {
            Package p = packages[i];
            if (p.getName().equals(packageName)) {
                found = p;
                break;
            }
        }
        return found;
    }

    /**
     * Этот объект устанавливает {@link ClassLoader}, который будет использоваться для загрузки класса.
     * @param classLoader {@link ClassLoader}, используемый объектом
     */
    public void setClassLoader(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    /**
     * Возвращает {@link ClassLoader}, используемый объектом.
     * @see #setClassLoader(ClassLoader)
     * @return объект, используемый для загрузки клавсов
     */
    public ClassLoader getClassLoader() {
        return this.classLoader;
    }

    /**
     * Возвращает маппер классов, используемый объектом.
     * @see #setClassMapper(ClassMapper)
     * @return маппер классов
     */
    @Override
    public ClassMapper getClassMapper() {
        return classMapper;
    }

    /**
     * Возвращает все найденные классы.
     * @return все найденные классы
     */
    @Override
    public ClassMap[] getClasses() {
        return classes;
    }

    /**
     * Возвращае информацию о тех фалах, которые не были загружены.
     * @return информация о файлах, которые не удалось загрузить
     */
    @Override
    public String[] getErrorLog() {
        return errorLogs.toArray(new String[0]);
    }

    /**
     * Возвращает корневой {@link Package}.
     * @return корневой пакет
     */
    @Nullable @Override
    public Package getPackage() {
        return rootPackage;
    }

    /**
     * Строит пакет, начинающийся в {@code newFile}, со всеми вложенными пакетами и содержащимися классами.
     * Порядок в списке не гарантируется.
     * @param newFile файл, с которого нужно начать
     * @param unzipPathLength длина пути к разархивации, использующийся для отрезания ненужной части от путей
     *                        в {@code newFile} и конечных файлах
     * @return пакет со всеми найденными пакетами и классами
     */
    protected Package getPackages(File newFile, int unzipPathLength) {
        // The path is made relative to the unzip root, with separators turned into dots. For
        // example, with root "/t/abc123" (length 9), "/t/abc123/com/x" becomes "/com/x", then
        // ".com.x", then "com.x".
        String normalPath = newFile.getPath().substring(unzipPathLength).replace("/", ".");
        if (normalPath.startsWith(".")) normalPath = normalPath.substring(1, normalPath.length());
        Package p = new Package(normalPath);
        File[] files = newFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            // Every non-directory entry is treated as a class file.
            if (file.isDirectory())
                p.addPackage(getPackages(file, unzipPathLength));
            else {
                try {
                    // The +1 drops the separator after the root, and the trailing ".class" is
                    // removed. For example, "/t/abc123/com/x/A.class" becomes "com.x.A".
                    p.addClass(new ClassMap(findClass0(file.getPath().substring(unzipPathLength + 1).replace("/", ".").replaceFirst("\\.class$", ""))));
                } catch (Throwable throwable) {
                    Log.err.log(JarLoader.class.getName(), throwable);
                    errorLogs.add(throwable.toString());
                }
            }
        }
        return p;
    }

    /**
     * Возвращает все пакеты, используемые в объекте.
     * @return все загруженные пакеты
     */
    @Nullable @Override
    public Package[] getPackages() {
        return packages;
    }

    @Override
    public ClassMap[] map(ClassMap[] classes) {
        return classMapper.map(classes);
    }

    @Override
    public void remap() {
        // The class list is replaced by the mapper's output.
        classes = map(classes);
    }

    @Override
    public void setClassMapper(ClassMapper classMapper) {
        this.classMapper = classMapper;
    }

    /**
     * Разархивирует JAR в случайную папку внутри {@link #temp} и загружает его пакеты и классы.
     * @throws JarLoaderException не удалось разархивировать
     */
    @Override
    public void unpack() throws JarLoaderException {
        // The flag is set before unpacking, so after a failed attempt unpack() cannot be retried.
        if (unpackCalled)
            throw new JarLoaderException("Unable to unpack two times");
        this.unpackCalled = true;
        try {
            this.folderTemp = new File(temp, Randoms.getRandomString()
                    .get(6));
            // The JAR is extracted into a fresh randomly named folder inside temp.
            Zips.unzip(jar.getPath(), folderTemp.getPath());
            // The order matters: the flat package list comes from the tree, classes come from the
            // packages, and remap needs classes.
            this.rootPackage = getPackages(folderTemp, folderTemp.getPath().length());
            this.packages = Packages.getPackages(rootPackage, new Package[0]);
            this.classes = Packages.getClasses(packages, new ClassMap[0]);
            remap();
        } catch (Exception e) {
            // Any failure, including runtime exceptions, is wrapped in JarLoaderException.
            throw new JarLoaderException(e);
        }
    }

    /**
     * Only the classes directly inside each requested package are collected, not those of
     * subpackages. A package listed twice adds its classes twice.
     */
    public ClassMap[] findClass(FindClassRequest request) {
        List<ClassMap> classMaps = new ArrayList<>();
        Package[] packageTree = request.getPackages();
        for (int i = 0; i < packageTree.length; i++) {
            Package p = findPackage(packageTree[i].getName());
            for (ClassMap classMap : p.getClasses())
                classMaps.add(classMap);
        }
        return classMaps.toArray(new ClassMap[0]);
    }
}
